/*
 * Lacks ExoPlayer's read, skip, getPosition and getLength methods.
 */
package unnamed;

import java.io.IOException;

/** Stand-in: com.google.android.exoplayer2.extractor.ExtractorInput (2.x, with InterruptedException) under the name the code uses. */
public interface ExtractorInput {
    void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void peekFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

    void skipFully(int length) throws IOException, InterruptedException;

    void advancePeekPosition(int length) throws IOException, InterruptedException;

    void resetPeekPosition();
}
