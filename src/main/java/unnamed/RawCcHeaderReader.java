package unnamed;

import java.io.IOException;

/**
 * Reads a header made of two ints followed by five bytes.
 */
public class RawCcHeaderReader extends BaseHeader {
    public static final int RAW_CC_TAG = BaseHeader.stringToTag("");

    public int firstInt;
    public int secondInt;
    public byte[] extraBytes = new byte[5];

    @Override
    public void parseHeader(BitReader bitReader) throws IOException {
        firstInt = bitReader.readInt();
        secondInt = bitReader.readInt();
        bitReader.readBytes(extraBytes, 0, extraBytes.length);

    }
}
