package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Stand-in: com.google.android.exoplayer2.source.MediaPeriod (2.x) under the name the code uses. */
public interface MediaPeriod {
    TrackGroupArray getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs);

    void reevaluateBuffer(long positionUs);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);
}
