package unnamed;

/** Stand-in: SegmentDownloader.Segment (start time and data spec of one piece to fetch) under the renamed name the code uses. */
public final class SegmentEntry {
    public final long startTimeUs;
    public final DataSpec dataSpec;

    public SegmentEntry(long startTimeUs, DataSpec dataSpec) {
        this.startTimeUs = startTimeUs;
        this.dataSpec = dataSpec;
    }
}
