package unnamed;

import java.io.File;

/** Stand-in: kotlin.io.FilesKt.readBytes under a renamed name; hands on to the real one. */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readFileBytes(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
