/*
 * Reads consecutive ID3 tags at the start of an ExtractorInput, decodes only the first into
 * Metadata and skips past all of them. Each pass peeks a 10-byte header into headerBuffer. It
 * stops at end of input or at a non-ID3 id, then reads the synchsafe frame size and adds up the
 * tag lengths. Afterwards the peek position is reset and the input is skipped by the total, so the
 * caller resumes right after the tags. Null means no tag was found.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class MetadataReader {
    public final ParsableByteArray headerBuffer = new ParsableByteArray(10);


    @Nullable
    public Metadata parse(ExtractorInput input,
                                 @Nullable Id3Decoder.FrameDecoder frameDecoder)
            throws IOException, InterruptedException {
        int framesLength = 0;
        Metadata metadata = null;
        while (true) {
            try {
                input.peekFully(headerBuffer.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            headerBuffer.setPosition(0);
            if (headerBuffer.readId() != Id3Decoder.ID3_TAG) {
                break;
            }
            headerBuffer.skipBytes(3);
            int framesSize = headerBuffer.readSynchSafeInt();
            // The length counts the 10-byte header, so a framesSize of 1000 gives 1010.
            int tagLength = framesSize + 10;

            if (metadata == null) {
                byte[] id3Data = new byte[tagLength];
                System.arraycopy(headerBuffer.data, 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, framesSize);
                metadata = new Id3Decoder(frameDecoder).decode(id3Data, tagLength);
            } else {
                // Later tags are only stepped over, never decoded.
                input.advancePeekPosition(framesSize);
            }
            framesLength += tagLength;
        }

        input.resetPeekPosition();
        input.skipFully(framesLength);

        return metadata;
    }
}
