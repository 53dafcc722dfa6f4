package unnamed;

/** Stand-in: kotlin.SinceKotlin under a renamed name the code uses. */
public @interface Since {
    String version();
}
