/*
 * Decodes UTF-8 into UTF-16 chars by working directly on the backing arrays of both buffers, so
 * both must be array-backed. decodeUtf8 copies a leading ASCII run, then decodes one sequence at a
 * time by its lead byte. When input or output runs short, underflowOrOverflow stores the positions
 * and picks the result. On a bad sequence, malformedResult rewinds and asks malformedLength how
 * many bytes to report.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public Utf8Decoder() {
        super(UTF8, 1.0F, 1.0F);
    }

    @Override
    public CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
        return decodeUtf8(in, out);
    }

    /**
     * Positions arrive as absolute array indexes, so arrayOffset is subtracted. OVERFLOW is
     * returned only when all increment bytes of the sequence are present, meaning output ran out;
     * e.g. two of three bytes left gives UNDERFLOW, and increment 0 always gives UNDERFLOW.
     */
    public static CoderResult underflowOrOverflow(Buffer input, int inPos, int inLimit, Buffer output, int outPos, int increment) {
        input.position(inPos - input.arrayOffset());
        output.position(outPos - output.arrayOffset());
        return increment != 0 && inLimit - inPos >= increment ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * x & 30 is zero only for leads 0xC0 and 0xC1, which can only encode overlong forms.
     */
    public static boolean isOverlong2(int x, int x2) {
        return (x & 30) == 0 || (x2 & 192) != 128;
    }

    public static boolean isNotContinuation(int x) {
        return (x & 192) != 128;
    }

    /**
     * Flags an overlong 0xE0 lead followed by 0x80 to 0x9F, or either trailing byte not matching
     * 10xxxxxx.
     */
    public static boolean isMalformedThreeByte(int x, int x2, int x3) {
        return x == -32 && (x2 & 224) == 128 || (x2 & 192) != 128 || (x3 & 192) != 128;
    }

    public static boolean isBadFourByteTail(int x2, int x3, int x4) {
        return (x2 & 192) != 128 || (x3 & 192) != 128 || (x4 & 192) != 128;
    }

    /**
     * Reads up to length - 1 following bytes and reports the count up to the first
     * non-continuation; e.g. length 5 with the third following byte bad reports 3.
     */
    public static CoderResult malformedTail(ByteBuffer src, int length) {
        for(int count = 1; count < length; ++count) {
            if (isNotContinuation(src.get())) {
                return CoderResult.malformedForLength(count);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    public static CoderResult malformedLength(ByteBuffer src, int m) {
        switch (m) {
            case 1:
                byte c = src.get();
                // c >> 2 == -2 matches leads 0xF8 to 0xFB, and c >> 1 == -2 matches 0xFC and 0xFD.
                // Too few remaining bytes gives UNDERFLOW so that more input can arrive.
                if (c >> 2 == -2) {
                    if (src.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    }

                    return malformedTail(src, 5);
                }

                if (c >> 1 == -2) {
                    if (src.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    }

                    return malformedTail(src, 6);
                }

                return CoderResult.malformedForLength(1);
            case 2:
                return CoderResult.malformedForLength(1);
            case 3:
                byte b1 = src.get();
                byte b2 = src.get();
                return CoderResult.malformedForLength(b1 == -32 && (b2 & 224) == 128 || isNotContinuation(b2) ? 1 : 2);
            case 4:
                int first = src.get() & 255;
                int second = src.get() & 255;
                // A prefix is accepted only for leads up to 0xF4, with a second byte of 0x90 to
                // 0xBF after 0xF0 and 0x80 to 0x8F after 0xF4. After that, a bad third byte
                // reports 2 and otherwise 3; any earlier failure reports 1.
                if (first <= 244 && (first != 240 || second >= 144 && second <= 191) && (first != 244 || (second & 240) == 128) && !isNotContinuation(second)) {
                    return isNotContinuation(src.get()) ? CoderResult.malformedForLength(2) : CoderResult.malformedForLength(3);
                } else {
                    return CoderResult.malformedForLength(1);
                }
            default:
                throw new IllegalStateException();
        }
    }

    public static CoderResult malformedResult(ByteBuffer in, int inPos, CharBuffer out, int outPos, int length) {
        in.position(inPos - in.arrayOffset());
        CoderResult result = malformedLength(in, length);
        // Rewinding again means the caller skips exactly the reported length, not the bytes that
        // malformedLength read.
        in.position(inPos - in.arrayOffset());
        out.position(outPos - out.arrayOffset());
        return result;
    }

    public final CoderResult decodeUtf8(ByteBuffer in, CharBuffer out) {
        byte[] src = in.array();
        int srcPos = in.arrayOffset() + in.position();
        int srcLimit = in.arrayOffset() + in.limit();
        char[] dst = out.array();
        int dstPos = out.arrayOffset() + out.position();
        int dstLimit = out.arrayOffset() + out.limit();
        // Bounding by both remaining counts lets the ASCII loop skip limit checks.
        int asciiEnd = Math.min(srcLimit - srcPos, dstLimit - dstPos) + dstPos;

        // copy the leading ASCII run directly
        for (; dstPos < asciiEnd; dstPos++) {
            byte b = src[srcPos];
            if (b < 0) {
                break;
            }
            srcPos++;
            dst[dstPos] = (char) b;
        }

        outer:
        while (true) {
            int pos = dstPos;
            while (srcPos < srcLimit) {
                byte b1 = src[srcPos];
                if (b1 >= 0) {
                    if (pos >= dstLimit) {
                        return underflowOrOverflow(in, srcPos, srcLimit, out, pos, 1);
                    }
                    dstPos = pos + 1;
                    dst[pos] = (char) b1;
                    srcPos++;
                    continue outer;
                }
                int next;
                if (b1 >> 5 == -2) {
                    if (srcLimit - srcPos < 2 || pos >= dstLimit) {
                        return underflowOrOverflow(in, srcPos, srcLimit, out, pos, 2);
                    }
                    byte b2 = src[srcPos + 1];
                    if (isOverlong2(b1, b2)) {
                        return malformedResult(in, srcPos, out, pos, 2);
                    }
                    next = pos + 1;
                    // The sign-extended bytes are XORed and 0xf80 cancels the marker bits; e.g. C3
                    // A9 gives 0xE9.
                    dst[pos] = (char) (b1 << 6 ^ b2 ^ 0xf80);
                    srcPos += 2;
                } else {
                    if (b1 >> 4 != -2) {
                        if (b1 >> 3 == -2) {
                            // Needs four input bytes and two output chars for the surrogate pair.
                            if (srcLimit - srcPos >= 4 && dstLimit - pos >= 2) {
                                byte b2 = src[srcPos + 1];
                                byte b3 = src[srcPos + 2];
                                byte b4 = src[srcPos + 3];
                                int codePoint = (b1 & 7) << 18 | (b2 & 0x3f) << 12 | (b3 & 0x3f) << 6 | b4 & 0x3f;
                                // The range check rejects overlong values and values above
                                // U+10FFFF; e.g. U+1F600 has offset 0xF600 and becomes D83D DE00.
                                if (!isBadFourByteTail(b2, b3, b4) && codePoint >= 65536 && codePoint <= 1114111) {
                                    int lowPos = pos + 1;
                                    int offset = codePoint - 65536;
                                    dst[pos] = (char) (offset >> 10 & 0x3ff | 0xd800);
                                    dstPos = lowPos + 1;
                                    dst[lowPos] = (char) (offset & 0x3ff | 0xdc00);
                                    srcPos += 4;
                                    continue outer;
                                }
                                return malformedResult(in, srcPos, out, pos, 4);
                            }
                            return underflowOrOverflow(in, srcPos, srcLimit, out, pos, 4);
                        }
                        // Reached for stray continuation bytes and for leads 0xF8 and above, which
                        // are reported as one malformed byte.
                        return malformedResult(in, srcPos, out, pos, 1);
                    }
                    if (srcLimit - srcPos < 3 || pos >= dstLimit) {
                        return underflowOrOverflow(in, srcPos, srcLimit, out, pos, 3);
                    }
                    byte b2 = src[srcPos + 1];
                    byte b3 = src[srcPos + 2];
                    if (isMalformedThreeByte(b1, b2, b3)) {
                        return malformedResult(in, srcPos, out, pos, 3);
                    }
                    next = pos + 1;
                    // Uses the same scheme with 0x1f80: E2 82 AC gives 0x20AC, with the char cast
                    // dropping the high bits.
                    dst[pos] = (char) (b1 << 12 ^ b2 << 6 ^ b3 ^ 0x1f80);
                    srcPos += 3;
                }
                // Only pos advances here; dstPos is synced just before each continue outer, which
                // restarts from it.
                pos = next;
            }
            return underflowOrOverflow(in, srcPos, srcLimit, out, pos, 0);
        }
    }
}
