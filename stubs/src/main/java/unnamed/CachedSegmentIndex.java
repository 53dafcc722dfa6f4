package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.dash.DashWrappingSegmentIndex (a parsed sidx as a segment index; segments are byte ranges of the base URL). */
public final class CachedSegmentIndex implements SegmentIndex {
    public final ParsedSegmentIndex index;
    public final String cacheKey;

    public CachedSegmentIndex(ParsedSegmentIndex index, String cacheKey) {
        this.index = index;
        this.cacheKey = cacheKey;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0;
    }

    @Override
    public int getSegmentNum(long periodDurationUs) {
        return index.sizes.length;
    }

    @Override
    public long getTimeUs(long segmentNum) {
        return index.timesUs[(int) segmentNum];
    }

    @Override
    public RangedUri getSegmentUri(long segmentNum) {
        return new RangedUri(null, index.offsets[(int) segmentNum], index.sizes[(int) segmentNum]);
    }
}
