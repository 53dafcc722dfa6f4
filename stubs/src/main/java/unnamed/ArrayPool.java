package unnamed;

/** Stand-in: kotlin.jvm.internal.PrimitiveSpreadBuilder (a fixed-size builder of a primitive array) under the renamed name the code uses. */
public abstract class ArrayPool<T> {
    private final int maxSize;
    private int position;

    protected ArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public abstract int sizeOf(T values);

    /** The next free index. */
    public int size() {
        return position;
    }

    /** Claims the slots up to {@code count}. */
    public void ensureCapacity(int count) {
        if (count > maxSize) {
            throw new IndexOutOfBoundsException("size " + count + " > " + maxSize);
        }
        position = count;
    }

    public int count() {
        return position;
    }

    /** Copies the filled part of {@code values} into {@code result}. */
    public T copyTo(T values, T result) {
        System.arraycopy(values, 0, result, 0, position);
        return result;
    }
}
