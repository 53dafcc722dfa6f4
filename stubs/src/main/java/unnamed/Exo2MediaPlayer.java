package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Map;

/**
 * Stand-in: the video player library's ExoPlayer-backed player (IjkExo2MediaPlayer), only its cache and
 * data-source settings; it plays nothing.
 */
public class Exo2MediaPlayer implements PlayerBase {
    private boolean cacheEnabled;
    private File cacheFile;
    private Uri dataSource;

    public VideoCache getCache() {
        return cacheFile != null ? new VideoCache(cacheFile) : null;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        this.dataSource = uri;
    }
}
