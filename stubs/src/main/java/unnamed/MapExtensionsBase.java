package unnamed;

/** Stand-in: the base of the Kotlin map-extensions facade (kotlin.collections.MapsKt); no members are called. */
public class MapExtensionsBase {
}
