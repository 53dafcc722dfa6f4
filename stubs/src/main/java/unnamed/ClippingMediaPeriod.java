package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Stand-in: com.google.android.exoplayer2.source.ClippingMediaPeriod: a period cut to [start, end]; buffered and load positions past the end read as end of source. */
public final class ClippingMediaPeriod implements MediaPeriod {
    public final MediaPeriod mediaPeriod;
    private final long startUs;
    private final long endUs;

    /**
     * enableInitialDiscontinuity is ignored, unlike ExoPlayer, which reports an initial
     * discontinuity from it.
     */
    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs) {
        // Streams pass unwrapped, unlike ExoPlayer, which wraps each so reads stop at the end.
        return mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, Math.max(positionUs, startUs));
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public long getBufferedPositionUs() {
        return clip(mediaPeriod.getBufferedPositionUs());
    }

    @Override
    public long getNextLoadPositionUs() {
        return clip(mediaPeriod.getNextLoadPositionUs());
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    private long clip(long positionUs) {
        return positionUs == Long.MIN_VALUE || (endUs != Long.MIN_VALUE && positionUs >= endUs) ? Long.MIN_VALUE : positionUs;
    }
}
