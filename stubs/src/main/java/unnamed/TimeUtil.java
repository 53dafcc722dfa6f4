package unnamed;

/** Stand-in: com.google.android.exoplayer2.C.msToUs under the renamed name the code uses. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
