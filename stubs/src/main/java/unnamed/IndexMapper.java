package unnamed;

import java.util.List;

/** Stand-in: kotlin.collections.ReversedViewsKt.reverseElementIndex under the renamed name the code uses. */
public final class IndexMapper {
    private IndexMapper() {
    }

    public static int mapIndex(List<?> list, int index) {
        int last = list.size() - 1;
        if (index < 0 || index > last) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + last + "].");
        }
        return last - index;
    }
}
