package unnamed;

/** Stand-in: kotlin.Deprecated (message only) under the renamed name the code uses. */
public @interface DeprecatedApi {
    String message();
}
