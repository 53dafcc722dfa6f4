package unnamed;

import android.net.Uri;
import java.net.URI;

/** Stand-in: com.google.android.exoplayer2.source.dash.manifest.RangedUri (a byte range of a reference; a null reference is the base URL itself). */
public final class RangedUri {
    public final String reference;
    public final long start;
    public final long length;

    public RangedUri(String reference, long start, long length) {
        this.reference = reference;
        this.start = start;
        this.length = length;
    }

    public Uri resolveUri(String baseUrl) {
        if (reference == null) {
            return Uri.parse(baseUrl);
        }
        return Uri.parse(URI.create(baseUrl).resolve(reference).toString());
    }
}
