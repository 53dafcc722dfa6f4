package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Stand-in: kotlin.io.FilesKt.readText / writeText as the decompiled Java calls their synthetic default-argument
 * forms (charset null, mask 1 or 2 = UTF-8); hands on to the real ones.
 */
public final class FileTexts {
    private FileTexts() {
    }

    public static String readText(File file, Charset charset, int mask, Object marker) throws IOException {
        return kotlin.io.FilesKt.readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static void writeText(File file, String text, Charset charset, int mask, Object marker) throws IOException {
        kotlin.io.FilesKt.writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset);
    }
}
