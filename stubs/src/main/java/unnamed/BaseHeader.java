package unnamed;

import java.io.IOException;

/** Stand-in: APNG4Android's chunk base (its four-character id, and the hooks a chunk reads its fields in). */
public abstract class BaseHeader {
    public static int computeId(String fourCc) {
        return stringToTag(fourCc);
    }

    public static int stringToTag(String fourCc) {
        return ExtractorUtil.stringToTag(fourCc);
    }

    /** Reads this chunk's fields; by default through {@link #parseHeader}. */
    public void read(BitReader reader) throws IOException {
        parseHeader(reader);
    }

    public void parseHeader(BitReader reader) throws IOException {
    }
}
