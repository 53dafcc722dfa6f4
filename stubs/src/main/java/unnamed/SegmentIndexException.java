package unnamed;

import java.io.IOException;

/** Stand-in: com.google.android.exoplayer2.offline.DownloadException under the renamed name the code uses. */
public class SegmentIndexException extends IOException {
    public SegmentIndexException(String message) {
        super(message);
    }
}
