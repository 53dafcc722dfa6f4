package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the APK channel reader PackageUtils calls (as Walle's ChannelReader.get(File)): reads the channel
 * that a channel-packaging tool writes into the APK Signing Block (pair id 0x71777777, a JSON object with a
 * "channel" member). read() gives null when the file has no such block.
 */
public final class ApkReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    private ApkReader() {
    }

    /** The channel written into an APK. */
    public static final class ChannelInfo {
        private final String value;

        ChannelInfo(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static ChannelInfo read(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ByteBuffer block = readSigningBlock(file);
            if (block == null) {
                return null;
            }
            while (block.remaining() >= 12) {
                long length = block.getLong();
                int id = block.getInt();
                if (length < 4 || length - 4 > block.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                block.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    String channel = new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                    return channel == null ? null : new ChannelInfo(channel);
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The id-value pairs of the APK Signing Block, found before the zip's central directory; null if none. */
    private static ByteBuffer readSigningBlock(RandomAccessFile file) throws IOException {
        long size = file.length();
        if (size < 22) {
            return null;
        }
        int tail = (int) Math.min(size, 22 + 0xFFFF);
        ByteBuffer end = read(file, size - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = end.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDir < 24 || centralDir > size) {
            return null;
        }
        ByteBuffer footer = read(file, centralDir - 24, 24);
        byte[] magic = new byte[16];
        footer.position(8);
        footer.get(magic);
        if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize + 8 > centralDir) {
            return null;
        }
        return read(file, centralDir - blockSize, (int) (blockSize - 24));
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
