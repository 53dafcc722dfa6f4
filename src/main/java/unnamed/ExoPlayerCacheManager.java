/*
 * FileCache backed by an Exo2MediaPlayer's VideoCache. fetch takes the player's cache, switches
 * caching on, points it at the output file and sets the data source, while contains and remove go
 * to static VideoCache helpers. The cache field is set only by fetch and cleared by release, so
 * isAvailable is false before fetch and after release.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Map;

public class ExoPlayerCacheManager implements FileCache {
    public VideoCache cache;

    @Override
    public boolean isAvailable() {
        return cache != null && cache.isReady();
    }

    @Override
    public void fetch(Context context, PlayerBase player, String path, Map<String, String> headers, File outputFile) {
        if (!(player instanceof Exo2MediaPlayer)) {
            // Any other player type is rejected before the cache field is touched, so a failed
            // fetch leaves the previous cache in place.
            throw new UnsupportedOperationException("ExoPlayerCacheManager only support IjkExo2MediaPlayer");
        }
        Exo2MediaPlayer mediaPlayer = (Exo2MediaPlayer) player;
        cache = mediaPlayer.getCache();
        mediaPlayer.setCacheEnabled(true);
        mediaPlayer.setCacheFile(outputFile);
        mediaPlayer.setDataSource(context, Uri.parse(path), headers);
    }

    @Override
    public void setCallback(Callback2 callback) {
    }

    @Override
    public boolean contains(Context context, File file, String uri) {
        return VideoCache.contains(context, file, uri);
    }

    @Override
    public void remove(Context context, File file, String uri) {
        VideoCache.remove(context, file, uri);
    }

    @Override
    public void release() {
        cache = null;
    }
}
