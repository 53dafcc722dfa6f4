package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.MediaSource (creating and releasing periods) under the name the code uses. */
public interface MediaSource {
    MediaPeriod createPeriod(Object id, Allocator allocator);

    void releasePeriod(MediaPeriod mediaPeriod);
}
