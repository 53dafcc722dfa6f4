package unnamed;

import java.io.File;

/**
 * Stand-in: the video player library's cache listener (ICacheManager.ICacheAvailableListener), told how far
 * a cached file is written. (The app's Retrofit use of this name points at retrofit2.Callback itself.)
 */
public interface Callback2 {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
