package unnamed;

import java.util.Arrays;

/** Stand-in: com.google.android.exoplayer2.trackselection.TrackSelectorResult (which renderers are on, and their selections). */
public final class TrackSelectorResult {
    public final int length;
    public final boolean[] renderersEnabled;
    public final Selections selections;

    public TrackSelectorResult(boolean[] renderersEnabled, TrackSelection[] selections) {
        this.length = renderersEnabled.length;
        this.renderersEnabled = renderersEnabled;
        this.selections = new Selections(selections);
    }

    public boolean isRendererEnabled(int index) {
        return renderersEnabled[index];
    }

    public boolean isEquivalent(TrackSelectorResult other) {
        if (other == null || other.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!isEquivalentAt(other, i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Selections are compared by reference here, whereas ExoPlayer's TrackSelectorResult compares
     * them with equals (Util.areEqual) and compares renderer configurations rather than enabled
     * flags.
     */
    public boolean isEquivalentAt(TrackSelectorResult other, int index) {
        return other != null && renderersEnabled[index] == other.renderersEnabled[index]
                && selections.get(index) == other.selections.get(index);
    }

    /** Stand-in: com.google.android.exoplayer2.trackselection.TrackSelectionArray. */
    public static final class Selections {
        private final TrackSelection[] selections;

        public Selections(TrackSelection[] selections) {
            this.selections = selections;
        }

        public TrackSelection get(int index) {
            return selections[index];
        }

        public TrackSelection[] getAll() {
            return Arrays.copyOf(selections, selections.length);
        }
    }
}
