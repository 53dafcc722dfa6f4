package unnamed;

import java.util.List;

/** Stand-in: com.google.android.exoplayer2.source.dash.manifest.DashManifest (periods and the presentation duration, -1 unknown). */
public final class Manifest {
    public final long durationMs;
    public final List<Period> periods;

    public Manifest(long durationMs, List<Period> periods) {
        this.durationMs = durationMs;
        this.periods = periods;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    /** Up to the next period's start, or to the end of the presentation; C.TIME_UNSET when unknown. */
    public long getPeriodDurationUs(int index) {
        long endMs = index + 1 < periods.size() ? periods.get(index + 1).startMs : durationMs;
        return endMs < 0 ? -9223372036854775807L : (endMs - periods.get(index).startMs) * 1000;
    }
}
