package unnamed;

/** Stand-in: com.google.android.exoplayer2.decoder.DecoderInputBuffer (its buffer-replacement mode) under the renamed name the code uses; the Lottie fragment FrameListDecoder uses the name only as a type argument. */
public class Value {
    public final int bufferReplacementMode;

    public Value(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
