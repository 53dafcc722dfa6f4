package unnamed;

/** Stand-in: kotlin.jvm.JvmOverloads under the renamed name the code uses (a marker for Java code). */
public @interface Overloads {
}
