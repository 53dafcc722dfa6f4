package unnamed;

/** Stand-in: com.google.android.exoplayer2.extractor.SeekMap under the name the code uses. */
public interface SeekMap {
    boolean isSeekable();

    /**
     * Unlike ExoPlayer's SeekMap, this one does not declare getSeekPoints.
     */
    long getDurationUs();

    /** Stand-in: SeekMap.Unseekable. */
    final class Unseekable implements SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }
}
