package unnamed;

/** Stand-in: kotlin.jvm.JvmField (marks a field exposed as is) under the renamed name the code uses. */
public @interface Exposed {
}
