package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.EmptySampleStream: a stream that never has anything to read. */
public final class EmptySampleStream implements SampleStream {
    @Override
    public int readData(FormatHolder formatHolder, Value buffer, boolean formatRequired) {
        buffer.setFlags(4);
        return -4;
    }
}
