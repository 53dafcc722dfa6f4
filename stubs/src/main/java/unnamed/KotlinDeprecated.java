package unnamed;

/** Stand-in: kotlin.Deprecated (message, replaceWith) under the renamed name the code uses. */
public @interface KotlinDeprecated {
    String message();

    kotlin.ReplaceWith replaceWith();
}
