package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.SampleStream under the name the code uses. */
public interface SampleStream {
    /** Reads a format (-5), a buffer (-4) or nothing (-3). */
    int readData(FormatHolder formatHolder, Value buffer, boolean formatRequired);
}
