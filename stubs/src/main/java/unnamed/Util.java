package unnamed;

/** Stand-in: com.google.android.exoplayer2.util.Util (usToMs) under the name the code uses. */
public final class Util {
    private Util() {
    }

    /** Microseconds to milliseconds; the unset time (C.TIME_UNSET) and end of source (C.TIME_END_OF_SOURCE) pass through. */
    public static long usToMs(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : (timeUs / 1000);
    }
}
