package unnamed;

/** Stand-in: an opt-in marker annotation of the Kotlin stdlib (kotlin.ExperimentalStdlibApi kind) under the renamed name the code uses. */
public @interface TypeAnnotation {
}
