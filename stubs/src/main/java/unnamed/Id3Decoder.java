package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import java.util.ArrayList;
import java.util.List;

/** Stand-in: com.google.android.exoplayer2.metadata.id3.Id3Decoder: splits an ID3v2 tag into its frames (id and raw bytes). */
public final class Id3Decoder {
    /** "ID3" as a 24-bit tag. */
    public static final int ID3_TAG = 0x494433;

    private final FrameDecoder frameFilter;

    public Id3Decoder(FrameDecoder frameFilter) {
        this.frameFilter = frameFilter;
    }

    /** The frames of the tag in {@code data[0..size)}, or null if it does not start with an ID3v2 header. */
    public Metadata decode(byte[] data, int size) {
        ParsableByteArray tag = new ParsableByteArray();
        tag.reset(data, size);
        if (tag.bytesLeft() < 10 || tag.readUnsignedInt24() != ID3_TAG) {
            return null;
        }
        int majorVersion = tag.readUnsignedByte();
        // The minor version and flags are skipped, so an extended header and unsynchronisation are
        // left in place, where ExoPlayer handles both.
        tag.skipBytes(2);
        int end = Math.min(size, 10 + tag.readSynchSafeInt());
        List<Frame> frames = new ArrayList<>();
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        while (end - tag.getPosition() >= headerLength) {
            int id0 = tag.readUnsignedByte();
            int id1 = tag.readUnsignedByte();
            int id2 = tag.readUnsignedByte();
            int id3 = idLength == 4 ? tag.readUnsignedByte() : 0;
            int frameSize = majorVersion == 2 ? tag.readUnsignedInt24()
                    : majorVersion == 4 ? tag.readSynchSafeInt() : tag.readInt();
            if (majorVersion != 2) {
                tag.skipBytes(2);
            }
            if (id0 == 0 || frameSize <= 0 || frameSize > end - tag.getPosition()) {
                break;
            }
            // Each frame keeps its raw body, where ExoPlayer decodes text, comment, URL and other
            // frames into typed entries.
            byte[] body = new byte[frameSize];
            tag.readBytes(body, 0, frameSize);
            if (frameFilter == null || frameFilter.evaluate(majorVersion, id0, id1, id2, id3)) {
                String id = idLength == 4 ? new String(new char[] {(char) id0, (char) id1, (char) id2, (char) id3})
                        : new String(new char[] {(char) id0, (char) id1, (char) id2});
                frames.add(new Frame(id, body));
            }
        }
        return new Metadata(frames);
    }

    /** Stand-in: Id3Decoder.FramePredicate (which frames to keep). */
    public interface FrameDecoder {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** One ID3 frame. */
    public static final class Frame implements Metadata.Entry {
        public final String id;
        public final byte[] data;

        public Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }
}
