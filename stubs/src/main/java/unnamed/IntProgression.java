package unnamed;

/** Stand-in: kotlin.ranges.UIntProgression (first and last of an unsigned int progression of step 1) under the renamed name the code uses. */
public class IntProgression {
    private final int first;
    private final int last;

    public IntProgression(int start, int endInclusive, int step, Object defaultsMarker) {
        this.first = start;
        this.last = endInclusive;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }
}
