package unnamed;

/** Stand-in: a Kotlin opt-in marker annotation (kotlin.ExperimentalStdlibApi kind) under the renamed name the code uses. */
public @interface ExperimentalApi {
}
