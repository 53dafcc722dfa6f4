/*
 * Mutable bundle of request settings: a URL, a header map, memory and disk cache flags, a timeout
 * in seconds and a file, each public and also readable and replaceable through a getter and setter
 * pair.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public class RequestConfig {
    public boolean useDiskCache;
    public boolean useMemoryCache;
    public float timeoutSeconds;
    public File file;
    public Map<String, String> headers;
    public String url;

    /**
     * The parameter order differs from the field order, with the timeout between the two cache
     * flags, so callers should check which boolean goes where.
     */
    public RequestConfig(String url, Map<String, String> headers, boolean useMemoryCache, float timeoutSeconds, boolean useDiskCache, File file) {
        this.url = url;
        this.headers = headers;
        this.useMemoryCache = useMemoryCache;
        this.timeoutSeconds = timeoutSeconds;
        this.useDiskCache = useDiskCache;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public float getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public String getUrl() {
        return url;
    }

    public boolean getUseMemoryCache() {
        return useMemoryCache;
    }

    public boolean getUseDiskCache() {
        return useDiskCache;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes to that map show through
     * here.
     */
    public void setHeaders(Map<String, String> requestHeader) {
        this.headers = requestHeader;
    }

    public void setUseMemoryCache(boolean useMemoryCache) {
        this.useMemoryCache = useMemoryCache;
    }

    public void setUseDiskCache(boolean useDiskCache) {
        this.useDiskCache = useDiskCache;
    }

    public void setTimeoutSeconds(float timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
