package unnamed;

/** Stand-in: com.google.android.exoplayer2.text.SimpleSubtitleDecoder (a named decoder of subtitle samples) under the renamed name the code uses. */
public abstract class SubtitleDecoder {
    public final String name;

    protected SubtitleDecoder(String name) {
        this.name = name;
    }

    public abstract DecodeResult decode(byte[] data, int size, boolean reset) throws DecoderException;
}
