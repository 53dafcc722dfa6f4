package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.dash.manifest.Representation.SingleSegmentRepresentation (one media file: base URL, init and index ranges). */
public final class Segment {
    public final String baseUrl;
    public final String cacheKey;
    private final RangedUri initializationRange;
    private final RangedUri indexRange;

    public Segment(String baseUrl, String cacheKey, RangedUri initializationRange, RangedUri indexRange) {
        this.baseUrl = baseUrl;
        this.cacheKey = cacheKey;
        this.initializationRange = initializationRange;
        this.indexRange = indexRange;
    }

    public RangedUri getInitializationRange() {
        return initializationRange;
    }

    public RangedUri getIndexRange() {
        return indexRange;
    }

    /** A single-segment representation has no index of its own: it is read from the sidx box. */
    public SegmentIndex getCachedIndex() {
        return null;
    }
}
