package unnamed;

/** Stand-in: the element type a keyed lookup returns; no members are called. */
public interface LookupResult {
}
