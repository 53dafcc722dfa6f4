package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: kotlin.jvm.internal.Intrinsics.compare(long, long) under the renamed name the code uses. */
public final class LongUtils {
    private LongUtils() {
    }

    public static int compareLong(long first, long second) {
        return Intrinsics.compare(first, second);
    }
}
