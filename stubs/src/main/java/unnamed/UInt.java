package unnamed;

/** Stand-in: kotlin.UInt (the boxed unsigned int and its -impl statics) under the names the code uses. */
public final class UInt implements Comparable<UInt> {
    private final int data;

    private UInt(int data) {
        this.data = data;
    }

    public static UInt box(int value) {
        return new UInt(value);
    }

    public static int constructorImpl(int value) {
        return value;
    }

    public static String toStringImpl(int value) {
        return Integer.toUnsignedString(value);
    }

    public int unboxImpl() {
        return data;
    }

    @Override
    public int compareTo(UInt other) {
        return Integer.compareUnsigned(data, other.data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UInt && ((UInt) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return toStringImpl(data);
    }
}
