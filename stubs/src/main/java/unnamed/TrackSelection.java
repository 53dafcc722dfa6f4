package unnamed;

/** Stand-in: com.google.android.exoplayer2.trackselection.TrackSelection (2.x lifecycle and speed hooks) under the name the code uses. */
public interface TrackSelection {
    void enable();

    void disable();

    void onPlaybackSpeed(float playbackSpeed);
}
