package unnamed;

/** Stand-in: org.jetbrains.annotations.NotNull under the renamed name the code uses. */
public @interface NonNull2 {
}
