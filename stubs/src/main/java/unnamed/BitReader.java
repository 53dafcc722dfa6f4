package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in: APNG4Android's reader (big-endian ints and bytes from a stream) under the renamed name the code uses. */
public class BitReader {
    private final DataInputStream in;

    public BitReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    public void readBytes(byte[] buffer, int offset, int length) throws IOException {
        in.readFully(buffer, offset, length);
    }
}
