package unnamed;

/** Stand-in: com.google.android.exoplayer2.MediaPeriodInfo (id, start, end, duration) under the renamed name the code uses. */
public final class PeriodInfo {
    public final Object id;
    public final long startPositionUs;
    public final long endPositionUs;
    public final long durationUs;

    public PeriodInfo(Object id, long startPositionUs, long endPositionUs, long durationUs) {
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
    }

    /**
     * Always builds a new object, whereas ExoPlayer's MediaPeriodInfo returns itself when the
     * start is unchanged and also carries a requested content position and last-in-timeline flags.
     */
    public PeriodInfo copyWithStartPositionUs(long startPositionUs) {
        return new PeriodInfo(id, startPositionUs, endPositionUs, durationUs);
    }
}
