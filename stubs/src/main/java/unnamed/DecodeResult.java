package unnamed;

/** Stand-in: com.google.android.exoplayer2.text.Subtitle (what a subtitle decoder yields) under the renamed name the code uses. */
public abstract class DecodeResult {
}
