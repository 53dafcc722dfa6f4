package unnamed;

/** Stand-in: com.google.android.exoplayer2.extractor.ExtractorOutput under the name the code uses. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
