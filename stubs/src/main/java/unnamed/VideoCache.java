package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Stand-in: the video player library's ExoPlayer cache holder: a cache folder with one file per url.
 */
public class VideoCache {
    private final File folder;

    public VideoCache(File folder) {
        this.folder = folder;
    }

    public boolean isReady() {
        return folder.isDirectory() || folder.mkdirs();
    }

    static File entry(Context context, File folder, String uri) {
        File dir = folder != null ? folder : new File(context.getCacheDir(), "video");
        return new File(dir, Integer.toHexString(uri.hashCode()));
    }

    public static boolean contains(Context context, File folder, String uri) {
        return entry(context, folder, uri).exists();
    }

    public static void remove(Context context, File folder, String uri) {
        entry(context, folder, uri).delete();
    }
}
