/*
 * Half-open float range [start, endExclusive) implementing Kotlin's OpenEndRange, where every
 * empty range compares equal to every other empty range and all share one hash.
 */
package unnamed;

import kotlin.ranges.OpenEndRange;

public final class FloatRange2 implements OpenEndRange {
    public final float start;
    public final float endExclusive;

    public FloatRange2(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }


    @Override
    public boolean contains(Comparable value) {
        // The cast throws ClassCastException for any Comparable that is not a Number; numbers are
        // narrowed to float before the bounds test.
        return containsValue(((Number) value).floatValue());
    }

    @Override
    public boolean equals(@MaybeNull Object other) {
        // Any two empty ranges are equal whatever their bounds, e.g. 2..<1 equals 5..<5; otherwise
        // both bounds must match by ==.
        return other instanceof FloatRange2 && (isEmpty() && ((FloatRange2) other).isEmpty() || (start == ((FloatRange2) other).start) && (endExclusive == ((FloatRange2) other).endExclusive));
    }

    @Override
    public int hashCode() {
        // Returning -1 for every empty range keeps hashCode consistent with equals.
        return isEmpty() ? -1 : (31 * Float.valueOf(start).hashCode() + Float.valueOf(endExclusive).hashCode());
    }

    public boolean containsValue(float value) {
        // Example: for 1..<2, 1 is inside and 2 is not.
        return value >= start && value < endExclusive;
    }

    @Override
    public boolean isEmpty() {
        // Written as !(start < endExclusive) so a NaN bound also makes the range empty.
        return !(start < endExclusive);
    }

    @Override
    @NeverNull
    public Float getStart() {
        return start;
    }

    public final boolean lessThanOrEqual(float a, float b) {
        return a <= b;
    }


    @Override
    @NeverNull
    public Float getEndExclusive() {
        return endExclusive;
    }

    @Override
    @NeverNull
    public String toString() {
        return start + "..<" + endExclusive;
    }
}
