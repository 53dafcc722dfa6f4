package unnamed;

/** Stand-in: com.google.android.exoplayer2.extractor.ChunkIndex (the subsegments a sidx box lists) under the renamed name the code uses. */
public final class ParsedSegmentIndex {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] timesUs;

    public ParsedSegmentIndex(int[] sizes, long[] offsets, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.timesUs = timesUs;
    }
}
