package unnamed;

/** Stand-in: kotlin.RequiresOptIn (used bare, as the opt-in meta-marker) under the renamed name the code uses. */
public @interface ApiMarker {
}
