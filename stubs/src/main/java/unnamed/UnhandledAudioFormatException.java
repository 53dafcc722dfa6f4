package unnamed;

/** Stand-in: com.google.android.exoplayer2.audio.AudioProcessor.UnhandledFormatException under the renamed name the code uses. */
public class UnhandledAudioFormatException extends Exception {
    public UnhandledAudioFormatException(int sampleRateHz, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRateHz + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
