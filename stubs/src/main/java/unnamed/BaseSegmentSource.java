package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.util.List;

/** Stand-in: com.google.android.exoplayer2.offline.SegmentDownloader (a manifest and the segments to fetch for it) under the renamed name the code uses. */
public abstract class BaseSegmentSource<M, K> {
    public final Uri manifestUri;
    public final List<K> keys;
    public final LoadContext context;

    protected BaseSegmentSource(Uri manifestUri, List<K> keys, LoadContext context) {
        this.manifestUri = manifestUri;
        this.keys = keys;
        this.context = context;
    }

    public abstract M loadIndex(DataSource dataSource, Uri uri) throws IOException;

    public abstract List<SegmentEntry> getChunks(DataSource dataSource, M manifest, boolean allowIncompleteList)
            throws InterruptedException, IOException;
}
