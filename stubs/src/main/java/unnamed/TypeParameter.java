package unnamed;

/** Stand-in: kotlin.reflect.KTypeParameter under the renamed name the code uses; no members are called. */
public interface TypeParameter {
}
