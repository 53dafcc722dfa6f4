package unnamed;

import android.net.Uri;
import java.io.IOException;

/** Stand-in: com.google.android.exoplayer2.upstream.DataSource (the ExoPlayer use of this name; CachingFetcher imports Glide's own DataSource). */
public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;

    /** Stand-in: DataSource.Factory. */
    interface Factory {
        DataSource create();
    }
}
