/*
 * Represents a closed range of 32-bit values read as unsigned numbers, stepping by one, on top of
 * IntProgression's first and last. Ordering, emptiness and containment go through
 * UIntKt.uintCompare instead of signed comparison. The bit pattern -1 stands for the largest
 * value, so a range can reach it. The ClosedRange and OpenEndRange getters box the raw ints
 * through UInt, while the Int-suffixed getters return them unboxed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.SinceKotlin;
import kotlin.ExperimentalUnsignedTypes;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.OpenEndRange;
import kotlin.Deprecated;

@SinceKotlin(
        version = "1.5"
)
@RequiresOptIn(
        markerClass = {ExperimentalUnsignedTypes.class}
)
public final class IntValueRange extends IntProgression implements ClosedRange, OpenEndRange {
    @NotNull
    public static final IntValueRange.RangeCompanion Companion = new IntValueRange.RangeCompanion();
    // First is -1, the largest unsigned value, and last is 0, so first compares above last and
    // isEmpty is true.
    @NotNull
    public static final IntValueRange EMPTY = new IntValueRange(-1, 0);

    public IntValueRange(int start, int endInclusive) {
        super(start, endInclusive, 1, null);
    }

    @Deprecated(
            message = "Can throw an exception when it's impossible to represent the value with UInt type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
    )
    @SinceKotlin(
            version = "1.7"
    )
    @TypeAnnotation
    public static void unsignedRangeMarker() {
    }

    @Override
    public Comparable getEndExclusive() {
        return UInt.box(this.getEndExclusiveInt());
    }

    public int getEndExclusiveInt() {
        // A last of -1 is the maximum, and adding one would wrap to 0, so this throws instead; for
        // example, a last of 9 returns 10.
        if (getLast() == -1) {
            throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.".toString());
        } else {
            return UInt.constructorImpl(getLast() + 1);
        }
    }

    @Override
    public Comparable getEndInclusive() {
        return UInt.box(this.getEndInclusiveInt());
    }

    @Override
    public Comparable getStart() {
        return UInt.box(this.getStartInt());
    }

    public int getEndInclusiveInt() {
        return this.getLast();
    }

    public int getStartInt() {
        return this.getFirst();
    }

    @Override
    public boolean contains(Comparable value) {
        return this.containsValue(((UInt) value).unboxImpl());
    }

    public boolean containsValue(int value) {
        // Compares unsigned, so a range with first 0 and last -1 contains -1, which a signed check
        // would reject.
        return UIntKt.uintCompare(this.getFirst(), value) <= 0 && UIntKt.uintCompare(value, this.getLast()) <= 0;
    }

    @Override
    public boolean isEmpty() {
        return UIntKt.uintCompare(this.getFirst(), this.getLast()) > 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Every empty range equals every other empty range whatever its bounds; otherwise both
        // first and last must match.
        return other instanceof IntValueRange && (this.isEmpty() && ((IntValueRange) other).isEmpty() || this.getFirst() == ((IntValueRange) other).getFirst() && this.getLast() == ((IntValueRange) other).getLast());
    }

    @Override
    public int hashCode() {
        // Returns -1 for each empty range so that ranges equal through emptiness share one hash
        // code.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    @Override
    @NotNull
    public String toString() {
        return UInt.toStringImpl(this.getFirst()) + ".." + UInt.toStringImpl(this.getLast());
    }

    public static final class RangeCompanion {
        public RangeCompanion() {
        }

        @NotNull
        public final IntValueRange getEmpty() {
            return IntValueRange.EMPTY;
        }
    }
}
