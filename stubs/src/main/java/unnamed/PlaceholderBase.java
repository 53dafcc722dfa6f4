package unnamed;

/** Stand-in: the empty base class of a metadata placeholder; no members are called. */
public class PlaceholderBase {
}
