package unnamed;

/** Stand-in: a Kotlin opt-in marker annotation (kotlin's old @Experimental kind, gone from stdlib 2.x) under the renamed name the code uses. */
public @interface Experimental {
}
