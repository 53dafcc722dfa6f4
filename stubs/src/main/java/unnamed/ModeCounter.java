package unnamed;

import kotlin.jvm.internal.InlineMarker;

/** Stand-in: kotlin.jvm.internal.InlineMarker (the compiler's inline-call marks, mark(0)/mark(1)) under a renamed name. */
public final class ModeCounter {
    private ModeCounter() {
    }

    public static void increment(int mark) {
        InlineMarker.mark(mark);
    }
}
