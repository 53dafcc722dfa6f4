package unnamed;

/** Stand-in: org.jetbrains.annotations.Nullable under the renamed name the code uses. */
public @interface Nullable2 {
}
