package unnamed;

import java.util.List;

/** Stand-in: com.google.android.exoplayer2.source.dash.manifest.Period (start, and the representations of its adaptation sets). */
public final class Period {
    public final long startMs;
    public final List<Representation> representations;

    public Period(long startMs, List<Representation> representations) {
        this.startMs = startMs;
        this.representations = representations;
    }
}
