package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public class BitOpsKt extends BitOps {
    /**
     * Calculates the lowest one bit (counting from the right, starting from the lowest bit) in the binary representation of this [Byte] number.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final byte lowestOneBitByte(byte value) {
        return (byte) Integer.lowestOneBit(value);
    }

    /**
     * Calculates number of bits set to one in the binary representation of this [Byte] number.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final int countOneBitsByte(byte value) {
        return Integer.bitCount(value & 255);
    }

    /**
     * Rotates this [Byte] number left by [distance] bits, or right if [distance] is negative.
     *
     * This function can be used to shift any bit of this number to the most significant bit (sign bit) position.
     *
     * If this value is zero or the shift distance is zero or is a multiple of [Byte.SIZE_BITS], returns this value unchanged.
     * If the shift distance is negative, reverses the rotation direction. After reversing the rotation direction, does the same as `rotateRight` with the positive distance.
     *
     * This function is equivalent to shifting this value left and right by the corresponding distances,
     * and then taking a bitwise OR of these shifted values. For example, for a Byte value `abcdefgh`
     * (each byte variable from `a` through `h` is either zero or one) and a [distance] between zero and `Byte.SIZE_BITS`:
     *
     * `abcdefgh.rotateLeft(distance) = (abcdefgh shl distance) or (abcdefgh ushr (Byte.SIZE_BITS - distance))`
     *
     * Returns a Byte with the same bit count as this number, but rearranged.
     */
    @SinceKotlin(version = "1.6")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final byte rotateLeftByte(byte value, int distance) {
        int shift = distance & Byte.SIZE - 1;
        return (byte) ((255 & value) >>> Byte.SIZE - shift | value << shift);
    }

    /**
     * Calculates the highest one bit (counting from the left, starting from the most significant bit)
     * in the binary representation of this [Byte] number.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final byte highestOneBitByte(byte value) {
        return (byte) Integer.highestOneBit(value & 255);
    }

    /**
     * Returns the number of zero bits preceding the highest one bit in the binary representation of this [Byte] number.
     * Returns [Byte.SIZE_BITS] if this value is zero.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final int leadingZeroBitsByte(byte value) {
        return Integer.numberOfLeadingZeros(value & 255) - 24;
    }

    /**
     * Rotates this [Byte] number right by [distance] bits, or left if [distance] is negative.
     *
     * This function can be used to shift any bit of this number to the least significant bit (LSB) position.
     *
     * If this value is zero or the shift distance is zero or is a multiple of [Byte.SIZE_BITS], returns this value unchanged.
     * If the shift distance is negative, reverses the rotation direction. After reversing the rotation direction, does the same as `rotateLeft` with the positive distance.
     *
     * This function is equivalent to shifting this value right and left by the corresponding distances,
     * and then taking a bitwise OR of these shifted values. For example, for a Byte value `abcdefgh`
     * (each byte variable from `a` through `h` is either zero or one) and a [distance] between zero and `Byte.SIZE_BITS`:
     *
     * `abcdefgh.rotateRight(distance) = (abcdefgh ushr distance) or (abcdefgh shl (Byte.SIZE_BITS - distance))`
     *
     * Returns a Byte with the same bit count as this number, but rearranged.
     */
    @SinceKotlin(version = "1.6")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final byte rotateRightByte(byte value, int distance) {
        int shift = distance & Byte.SIZE - 1;
        return (byte) ((255 & value) >>> shift | value << Byte.SIZE - shift);
    }

    /**
     * Returns the number of zero bits following the lowest one bit (counting from the least significant bit) in the binary representation of this [Byte] number.
     * Returns [Byte.SIZE_BITS] if this value is zero.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final int trailingZeroBitsByte(byte value) {
        return Integer.numberOfTrailingZeros(value | 256);
    }

    /**
     * Calculates the lowest one bit (counting from the right, starting from the lowest bit) in the binary representation of this [Short] number.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final short lowestOneBitShort(short value) {
        return (short) Integer.lowestOneBit(value);
    }

    /**
     * Calculates number of bits set to one in the binary representation of this [Short] number.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final int countOneBitsShort(short value) {
        return Integer.bitCount(value & '\uffff');
    }

    /**
     * Rotates this [Short] number left by [distance] bits, or right if [distance] is negative.
     *
     * This function can be used to shift any bit of this number to the most significant bit (sign bit) position.
     *
     * If this value is zero or the shift distance is zero or is a multiple of [Short.SIZE_BITS], returns this value unchanged.
     * If the shift distance is negative, reverses the rotation direction. After reversing the rotation direction, does the same as `rotateRight` with the positive distance.
     *
     * This function is equivalent to shifting this value left and right by the corresponding distances,
     * and then taking a bitwise OR of these shifted values. For example, for a Short value `abcdefgh`
     * (each byte variable from `a` through `h` is either zero or one) and a [distance] between zero and `Short.SIZE_BITS`:
     *
     * `abcdefgh.rotateLeft(distance) = (abcdefgh shl distance) or (abcdefgh ushr (Short.SIZE_BITS - distance))`
     *
     * Returns a Short with the same bit count as this number, but rearranged.
     */
    @SinceKotlin(version = "1.6")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final short rotateLeftShort(short value, int distance) {
        int shift = distance & Short.SIZE - 1;
        return (short) ((65535 & value) >>> Short.SIZE - shift | value << shift);
    }

    /**
     * Calculates the highest one bit (counting from the left, starting from the most significant bit)
     * in the binary representation of this [Short] number.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final short highestOneBitShort(short value) {
        return (short) Integer.highestOneBit(value & '\uffff');
    }

    /**
     * Returns the number of zero bits preceding the highest one bit in the binary representation of this [Short] number.
     * Returns [Short.SIZE_BITS] if this value is zero.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final int leadingZeroBitsShort(short value) {
        return Integer.numberOfLeadingZeros(value & '\uffff') - 16;
    }

    /**
     * Rotates this [Short] number right by [distance] bits, or left if [distance] is negative.
     *
     * This function can be used to shift any bit of this number to the least significant bit (LSB) position.
     *
     * If this value is zero or the shift distance is zero or is a multiple of [Short.SIZE_BITS], returns this value unchanged.
     * If the shift distance is negative, reverses the rotation direction. After reversing the rotation direction, does the same as `rotateLeft` with the positive distance.
     *
     * This function is equivalent to shifting this value right and left by the corresponding distances,
     * and then taking a bitwise OR of these shifted values. For example, for a Short value `abcdefgh`
     * (each byte variable from `a` through `h` is either zero or one) and a [distance] between zero and `Short.SIZE_BITS`:
     *
     * `abcdefgh.rotateRight(distance) = (abcdefgh ushr distance) or (abcdefgh shl (Short.SIZE_BITS - distance))`
     *
     * Returns a Short with the same bit count as this number, but rearranged.
     */
    @SinceKotlin(version = "1.6")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final short rotateRightShort(short value, int distance) {
        int shift = distance & Short.SIZE - 1;
        return (short) ((65535 & value) >>> shift | value << Short.SIZE - shift);
    }

    /**
     * Returns the number of zero bits following the lowest one bit (counting from the least significant bit) in the binary representation of this [Short] number.
     * Returns [Short.SIZE_BITS] if this value is zero.
     */
    @InlineOnly
    @SinceKotlin(version = "1.4")
    @RequiresOptIn(
            markerClass = {TypeAnnotation.class}
    )
    public static final int trailingZeroBitsShort(short value) {
        return Integer.numberOfTrailingZeros(value | 65536);
    }
}
