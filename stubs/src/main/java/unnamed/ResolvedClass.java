package unnamed;

/** Stand-in: the result type of a class resolver; no members are called. */
public interface ResolvedClass {
}
