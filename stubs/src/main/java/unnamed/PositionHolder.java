package unnamed;

/** Stand-in: com.google.android.exoplayer2.extractor.PositionHolder (the position to seek to) under the name the code uses. */
public final class PositionHolder {
    public long position;
}
