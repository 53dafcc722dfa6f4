package unnamed;

/** Stand-in: com.google.android.exoplayer2.text.SubtitleDecoderException under the renamed name the code uses. */
public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
