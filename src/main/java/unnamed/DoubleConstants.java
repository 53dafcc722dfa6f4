/*
 * Mirrors the Java double limits and special values as static constants. The single INSTANCE gives
 * access to instance getters for the same values. Empty static methods exist only to carry a
 * version annotation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.SinceKotlin;

public final class DoubleConstants {
    @NotNull
    public static final DoubleConstants INSTANCE = new DoubleConstants();
    public static final double maxValue = Double.MAX_VALUE;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one; the lowest
     * finite value is -maxValue.
     */
    public static final double minValue = Double.MIN_VALUE;
    public static final double NaN = Double.NaN;
    public static final double negativeInfinity = Double.NEGATIVE_INFINITY;
    public static final double positiveInfinity = Double.POSITIVE_INFINITY;

    /**
     * Width of a double: 64 bits, which is 8 bytes.
     */
    public static final int SIZE_BITS = 64;

    public static final int SIZE_BYTES = 8;

    // Empty holders that only carry the version annotation.
    @SinceKotlin(version = "1.4")
    public static void positiveInfinityAnnotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void maxValueAnnotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void negativeInfinityAnnotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void sizeBitsAnnotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void nanAnnotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void sizeBytesAnnotations() {
    }

    @SinceKotlin(version = "1.4")
    public static void minValueAnnotations() {
    }

    /**
     * Each getter returns the matching static constant unchanged.
     */
    public final double getMaxValue() {
        return maxValue;
    }

    public final double getPositiveInfinity() {
        return positiveInfinity;
    }

    public final double getMinValue() {
        return minValue;
    }

    public final double getNaN() {
        return NaN;
    }

    public final double getNegativeInfinity() {
        return negativeInfinity;
    }
}
