package unnamed;

/** Stand-in: com.google.android.exoplayer2.util.Assertions under the renamed name the code uses. */
public final class HandlerChecks {
    private HandlerChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Assertions.checkIndex: index must be in [start, limit). */
    public static int checkArgument(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
