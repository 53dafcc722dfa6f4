package unnamed;

/** Stand-in: the base of the Kotlin math constants facade (kotlin.math.MathKt); no members are called. */
public class BaseNumbers {
}
