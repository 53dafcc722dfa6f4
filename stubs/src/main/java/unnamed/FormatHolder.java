package unnamed;

import com.google.android.exoplayer2.Format;

/** Stand-in: com.google.android.exoplayer2.FormatHolder under the name the code uses. */
public final class FormatHolder {
    public Format format;
}
