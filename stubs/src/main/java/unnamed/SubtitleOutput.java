package unnamed;

import java.util.List;

/** Stand-in: com.google.android.exoplayer2.text.pgs.PgsSubtitle (a list of cues) under the renamed name the code uses. */
public final class SubtitleOutput extends DecodeResult {
    public final List<SubtitleFrame> cues;

    public SubtitleOutput(List<SubtitleFrame> cues) {
        this.cues = cues;
    }
}
