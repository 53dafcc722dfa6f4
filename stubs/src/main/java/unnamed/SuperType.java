package unnamed;

/** Stand-in: kotlin.reflect.KType under the renamed name the code uses; no members are called. */
public interface SuperType {
}
