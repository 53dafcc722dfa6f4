package unnamed;

/** Stand-in: kotlin.reflect.KVisibility under the renamed name the code uses. */
public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
