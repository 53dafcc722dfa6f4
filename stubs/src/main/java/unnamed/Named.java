package unnamed;

/** Stand-in: kotlin.reflect.KAnnotatedElement under the renamed name the code uses; no members are called. */
public interface Named {
}
