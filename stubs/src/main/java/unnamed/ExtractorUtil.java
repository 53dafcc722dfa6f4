package unnamed;

/** Stand-in: com.google.android.exoplayer2.util.Util (clamp, scaleLargeTimestamp, getIntegerCodeForString) under the renamed name the code uses. */
public final class ExtractorUtil {
    private ExtractorUtil() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** value * multiplier / divisor, without overflow where the factors allow. */
    public static long scaleLargeTimestamp(long value, long multiplier, long divisor) {
        if (divisor >= multiplier && (divisor % multiplier) == 0) {
            return value / (divisor / multiplier);
        } else if (divisor < multiplier && (multiplier % divisor) == 0) {
            return value * (multiplier / divisor);
        }
        return (long) (value * ((double) multiplier / divisor));
    }

    /** The big-endian int of up to four ASCII characters. */
    public static int stringToTag(String value) {
        int result = 0;
        for (int i = 0; i < value.length(); i++) {
            result <<= 8;
            result |= value.charAt(i);
        }
        return result;
    }
}
