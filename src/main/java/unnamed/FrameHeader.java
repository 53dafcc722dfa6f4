/*
 * Header whose read step takes its size field as one int from a BitReader.
 */
package unnamed;

import java.io.IOException;

public class FrameHeader extends BaseHeader {

    public static final int DEFAULT_SIZE = computeId("");

    public int size;

    @Override
    public void read(BitReader reader) throws IOException {
        size = reader.readInt();
    }
}
