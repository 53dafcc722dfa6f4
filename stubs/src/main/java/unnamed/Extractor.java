package unnamed;

import java.io.IOException;

/** Stand-in: com.google.android.exoplayer2.extractor.Extractor (2.x, with InterruptedException) under the name the code uses. */
public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException;

    void seek(long position, long timeUs);

    void release();
}
