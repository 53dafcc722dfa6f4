package unnamed;

/** Stand-in: the base of the Kotlin bit-operations facade (kotlin.NumbersKt); no members are called. */
public class BitOps {
}
