package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.ads.AdPlaybackState (2.x: ad group times, groups, content duration). */
public final class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState();

    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long durationUs;

    /** Ad groups at the given times (Long.MIN_VALUE: a post-roll), none of them loaded yet. */
    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupCount = adGroupTimesUs.length;
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroups = new AdGroup[adGroupCount];
        for (int i = 0; i < adGroupCount; i++) {
            adGroups[i] = new AdGroup();
        }
        this.durationUs = -9223372036854775807L;
    }

    /** The last group at or before {@code positionUs} that still has ads to play, or -1. */
    public int getAdGroupIndexForPositionUs(long positionUs) {
        int index = adGroupTimesUs.length - 1;
        while (index >= 0 && (adGroupTimesUs[index] == Long.MIN_VALUE || adGroupTimesUs[index] > positionUs)) {
            index--;
        }
        return index >= 0 && adGroups[index].hasUnplayedAds() ? index : -1;
    }

    /** The first group after {@code positionUs} that still has ads to play, or -1. */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        int index = 0;
        while (index < adGroupTimesUs.length && adGroupTimesUs[index] != Long.MIN_VALUE
                && (positionUs >= adGroupTimesUs[index] || !adGroups[index].hasUnplayedAds())) {
            index++;
        }
        return index < adGroupTimesUs.length ? index : -1;
    }

    /** Stand-in: AdPlaybackState.AdGroup (count -1 while unknown; states 0 unavailable, 1 available, 2 skipped, 3 played, 4 error). */
    public static final class AdGroup {
        public final int count;
        public final int[] states;
        public final long[] durationsUs;

        public AdGroup() {
            this(-1, new int[0], new long[0]);
        }

        public AdGroup(int count, int[] states, long[] durationsUs) {
            this.count = count;
            this.states = states;
            this.durationsUs = durationsUs;
        }

        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int next = lastPlayedAdIndex + 1;
            while (next < states.length && states[next] != 0 && states[next] != 1) {
                next++;
            }
            return next;
        }

        public boolean hasUnplayedAds() {
            return count == -1 || getFirstAdIndexToPlay() < count;
        }
    }
}
