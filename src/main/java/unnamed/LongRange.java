/*
 * Represents a closed range of long values with step 1, built on the Kotlin long progression,
 * whose first and last bounds back every query. An empty range is any range whose first bound
 * exceeds its last; the shared EMPTY instance is 1..0 and is also reachable through the companion.
 * Equality and hashing treat all empty ranges as one value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.LongProgression;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.OpenEndRange;

public final class LongRange extends LongProgression implements ClosedRange, OpenEndRange {
    @NotNull
    public static final LongRange.Companion COMPANION;
    @NotNull
    public static final LongRange EMPTY;

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    public static final LongRange getEmptyRange() {
        return EMPTY;
    }

    @Override
    @NotNull
    public Long getStart() {
        return this.getFirst();
    }

    @Override
    @NotNull
    public Long getEndInclusive() {
        return this.getLast();
    }

    @Override
    @NotNull
    public Long getEndExclusive() {
        // The exclusive end is last plus one, so 3..7 gives 8. At MAX_VALUE, adding one would
        // overflow, so the method throws instead.
        if (this.getLast() == Long.MAX_VALUE) {
            throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.".toString());
        } else {
            return this.getLast() + 1L;
        }
    }

    @DeprecatedApi(
            message = "Can throw an exception when it's impossible to represent the value with Long type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
    )
    @SinceVersion(version = "1.7")
    @ExperimentalApi
    public static void getEndExclusive$annotations() {
    }

    public boolean contains(long value) {
        return this.getFirst() <= value && value <= this.getLast();
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // All empty ranges equal each other whatever their bounds, so 5..2 equals 1..0.
        return other instanceof LongRange && (this.isEmpty() && ((LongRange)other).isEmpty() || this.getFirst() == ((LongRange)other).getFirst() && this.getLast() == ((LongRange)other).getLast());
    }

    @Override
    public int hashCode() {
        // Empty ranges hash to -1 to stay consistent with equals. Otherwise each bound is folded
        // from 64 to 32 bits by XOR with its high half.
        return this.isEmpty() ? -1 : (int)(31L * (this.getFirst() ^ this.getFirst() >>> 32) + (this.getLast() ^ this.getLast() >>> 32));
    }

    @Override
    @NotNull
    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    @Override
    public boolean contains(Comparable value) {
        // The value must be a Number; anything else fails the cast with ClassCastException.
        return this.contains(((Number) value).longValue());
    }

    static {
        COMPANION = new LongRange.Companion((DefaultConstructorMarker)null);
        EMPTY = new LongRange(1L, 0L);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final LongRange getEmpty() {
            return LongRange.getEmptyRange();
        }
    }
}
