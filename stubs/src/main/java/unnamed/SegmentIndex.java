package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.dash.DashSegmentIndex (the members the code calls). */
public interface SegmentIndex {
    long getFirstSegmentNum();

    /** The number of segments in a period of the given duration, -1 if unbounded. */
    int getSegmentNum(long periodDurationUs);

    long getTimeUs(long segmentNum);

    RangedUri getSegmentUri(long segmentNum);
}
