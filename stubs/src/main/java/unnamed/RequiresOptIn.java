package unnamed;

/** Stand-in: kotlin.OptIn (markerClass) under the renamed name the code uses. */
public @interface RequiresOptIn {
    Class<?>[] markerClass();
}
