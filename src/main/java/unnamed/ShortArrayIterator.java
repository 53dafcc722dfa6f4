/*
 * Iterates a short array from start to end, yielding primitive shorts through Kotlin's
 * ShortIterator. The index field holds the next position to read.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ShortIterator;

public final class ShortArrayIterator extends ShortIterator {
    public int index;
    @NotNull
    public final short[] array;

    public ShortArrayIterator(@NotNull short[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < array.length;
    }

    @Override
    public short nextShort() {
        try {
            // The post-increment advances index even when the bounds check fails. The catch
            // therefore steps index back to array.length and rethrows as NoSuchElementException,
            // as the iterator contract requires.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
