package unnamed;

/** Stand-in: kotlin.SinceKotlin under another renamed name the code uses. */
public @interface SinceVersion {
    String version();
}
