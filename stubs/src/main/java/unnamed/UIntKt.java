package unnamed;

/** Stand-in: kotlin.UnsignedKt (uintCompare) under the renamed name the code uses. */
public final class UIntKt {
    private UIntKt() {
    }

    public static int uintCompare(int first, int second) {
        return Integer.compareUnsigned(first, second);
    }
}
