package unnamed;

import java.nio.ByteBuffer;

/** Stand-in: com.google.android.exoplayer2.decoder.DecoderInputBuffer (data, time, flags) under the renamed name the code uses; the Lottie fragment FrameListDecoder uses the name only as a type argument. */
public class Value {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    private int flags;

    public Value(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** C.BUFFER_FLAG_END_OF_STREAM. */
    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    /** C.BUFFER_FLAG_DECODE_ONLY. */
    public boolean isDecodeOnly() {
        return (flags & 0x80000000) != 0;
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    public void flip() {
        if (data != null) {
            data.flip();
        }
    }
}
