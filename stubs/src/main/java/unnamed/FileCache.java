package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

/** Stand-in: the video player library's cache manager interface (ICacheManager). */
public interface FileCache {
    boolean isAvailable();

    void fetch(Context context, PlayerBase player, String path, Map<String, String> headers, File outputFile);

    void setCallback(Callback2 callback);

    boolean contains(Context context, File file, String uri);

    void remove(Context context, File file, String uri);

    void release();
}
