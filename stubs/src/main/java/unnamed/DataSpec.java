package unnamed;

import android.net.Uri;

/** Stand-in: com.google.android.exoplayer2.upstream.DataSpec (uri, position, length, cache key; length -1 unbounded) with the members the code calls. */
public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;

    public DataSpec(Uri uri, long position, long length) {
        this(uri, position, length, null);
    }

    public DataSpec(Uri uri, long position, long length, String key) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
    }
}
