package unnamed;

/** Stand-in: kotlin.annotation.MustBeDocumented-style meta-annotation under the renamed name the code uses. */
public @interface MetaAnnotation {
}
