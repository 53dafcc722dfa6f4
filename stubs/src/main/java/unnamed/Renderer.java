package unnamed;

/** Stand-in: com.google.android.exoplayer2.Renderer (its track type) under the name the code uses. */
public interface Renderer {
    int getTrackType();
}
