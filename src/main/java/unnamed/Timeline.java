package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

public abstract class Timeline {

    public final Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, boolean defaultPositionProjection) {
        return getWindow(windowIndex, window, defaultPositionProjection, 0);
    }

    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window) {
        return getWindow(windowIndex, window, false);
    }

    /**
     * A {@link Timeline} that has no windows or periods.
     */
    public static final Timeline EMPTY =
            new Timeline() {
                @Override
                public int getWindowCount() {
                    return 0;
                }

                @Override
                public Timeline.Window getWindow(
                        int windowIndex, Timeline.Window window, boolean defaultPositionProjection, long defaultPositionProjectionUs) {
                    throw new IndexOutOfBoundsException();
                }

                @Override
                public int getPeriodCount() {
                    return 0;
                }

                @Override
                public Timeline.Period getPeriod(
                        int periodIndex, Timeline.Period period, boolean setIds) {
                    throw new IndexOutOfBoundsException();
                }

                @Override
                public int getIndexOfPeriod(Object uid) {
                    return -1;
                }
            };

    /**
     * Holds information about a window in a {@link Timeline}.
     */
    public static final class Window {

        public long durationMs() {
            return Util.usToMs(durationUs);
        }

        public long getDefaultPositionUs() {
            return defaultPositionUs;
        }

        public long defaultPositionMs() {
            return Util.usToMs(defaultPositionUs);
        }

        @Nullable
        public Object tag;

        public long presentationStartTimeMs;

        public long windowStartTimeMs;

        public boolean isSeekable;

        public boolean isDynamic;

        /**
         * The index of the first period that belongs to this window.
         */
        public int firstPeriodIndex;

        /**
         * The index of the last period that belongs to this window.
         */
        public int lastPeriodIndex;

        /**
         * The position of the start of this window relative to the start of the first period belonging
         * to it, in microseconds.
         */
        public long positionInFirstPeriodUs;

        /**
         * The position of the start of this window relative to the start of the first period belonging
         * to it, in milliseconds.
         */
        public long positionInFirstPeriodMs() {
            return Util.usToMs(positionInFirstPeriodUs);
        }

        public long getPositionInFirstPeriodUs() {
            return positionInFirstPeriodUs;
        }

        public long durationUs;

        public long defaultPositionUs;

        /**
         * Sets the data held by this window.
         *
         * @return This window, for convenience.
         */
        public Timeline.Window set(
                @Nullable Object tag, long presentationStartTimeMs, long windowStartTimeMs,
                boolean isSeekable,
                boolean isDynamic,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            this.tag = tag;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.durationUs = durationUs;
            this.defaultPositionUs = defaultPositionUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }

        public long getWindowDurationUs() {
            return durationUs;
        }
    }

    /**
     * Holds information about a period in a {@link Timeline} and its ad groups.
     */
    public static final class Period {

        public Object id;

        public Object uid;

        /**
         * The index of the window to which this period belongs.
         */
        public int windowIndex;

        public long durationUs;

        /**
         * Sets the data held by this period, without ad groups.
         *
         * @return This period, for convenience.
         */
        public Timeline.Period set(
                Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
            return setContent(id, uid, windowIndex, durationUs, positionInWindowUs, AdPlaybackState.NONE);
        }

        public int getAdGroupIndexForPositionUs(long positionUs) {
            return adPlaybackState.getAdGroupIndexForPositionUs(positionUs);
        }

        public long positionInWindowMs() {
            return Util.usToMs(positionInWindowUs);
        }

        public long durationMs() {
            return Util.usToMs(durationUs);
        }

        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }

        public long getDurationUs() {
            return durationUs;
        }

        public long getAdPlaybackDurationUs() {
            return adPlaybackState.durationUs;
        }

        public int getAdGroupIndexAfterPositionUs(long positionUs) {
            return adPlaybackState.getAdGroupIndexAfterPositionUs(positionUs);
        }

        /**
         * Returns the number of ad groups in the period.
         */
        public int getAdGroupCount() {
            return adPlaybackState.adGroupCount;
        }

        public long getAdGroupTimeUs(int adGroupIndex) {
            return adPlaybackState.adGroupTimesUs[adGroupIndex];
        }

        public int getAdCountInAdGroup(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].count;
        }

        public boolean hasPlayedAdGroup(int adGroupIndex) {
            return !adPlaybackState.adGroups[adGroupIndex].hasUnplayedAds();
        }

        public int getNextAdIndexToPlay(int adGroupIndex, int lastPlayedAdIndex) {
            return adPlaybackState.adGroups[adGroupIndex].getNextAdIndexToPlay(lastPlayedAdIndex);
        }

        /**
         * Returns the duration of the ad, or -9223372036854775807L if the ad group's count is unset.
         */
        public long getAdDurationUs(int adGroupIndex, int adIndex) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
            return adGroup.count != -1 ? adGroup.durationsUs[adIndex] : -9223372036854775807L;
        }

        public boolean isAdAvailable(int adGroupIndex, int adIndex) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
            return adGroup.count != -1
                    && adGroup.states[adIndex] != 0;
        }

        public int getFirstAdIndexToPlay(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].getFirstAdIndexToPlay();
        }

        /**
         * Sets the data held by this period.
         *
         * @return This period, for convenience.
         */
        public Timeline.Period setContent(
                Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                AdPlaybackState adPlaybackState) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            return this;
        }

        public long positionInWindowUs;
        public AdPlaybackState adPlaybackState;

    }

    /**
     * Returns whether the timeline is empty.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Returns the number of windows in the timeline.
     */
    public abstract int getWindowCount();

    /**
     * Returns the index of the window after the window at index {@code windowIndex} for the given
     * repeat mode, or -1 if there is none.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1
                        : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled)
                        : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the index of the window before the window at index {@code windowIndex} for the given
     * repeat mode, or -1 if there is none.
     */
    public int getPreviousWindowIndex(int windowIndex,
                                      int repeatMode,
                                      boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case 0:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1
                        : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? getLastWindowIndex(shuffleModeEnabled)
                        : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the index of the last window, or -1 if the timeline is empty.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Returns the index of the first window, or -1 if the timeline is empty.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /**
     * Populates {@code window} with the window at {@code windowIndex}.
     *
     * @throws IndexOutOfBoundsException If {@code windowIndex} is out of bounds.
     */
    public abstract Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, boolean defaultPositionProjection,
            long defaultPositionProjectionUs);

    /**
     * Returns the number of periods in the timeline.
     */
    public abstract int getPeriodCount();

    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period) {
        return getPeriod(periodIndex, period, /* setIds= */ false);
    }

    /**
     * Returns the index of the period identified by {@code uid}, or -1 if it was not found.
     */
    public abstract int getIndexOfPeriod(Object uid);

    /**
     * Populates {@code period} with the period at {@code periodIndex}.
     *
     * @throws IndexOutOfBoundsException If {@code periodIndex} is out of bounds.
     */
    public abstract Timeline.Period getPeriod(
            int periodIndex, Timeline.Period period, boolean setIds);

    public final Pair<Integer, Long> getPeriodPositionUs(
            Timeline.Window window,
            Timeline.Period period,
            int windowIndex,
            long windowPositionUs) {
        return getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
    }

    /**
     * Converts (windowIndex, windowPositionUs) to the corresponding (periodIndex, periodPositionUs).
     * A {@code windowPositionUs} of -9223372036854775807L means the window's default position.
     *
     * @return The corresponding (periodIndex, periodPositionUs), or null if the default position is
     * requested but not set.
     */
    public final Pair<Integer, Long> getPeriodPositionUs(
            Timeline.Window window,
            Timeline.Period period,
            int windowIndex,
            long windowPositionUs,
            long defaultPositionProjectionUs) {
        HandlerChecks.checkArgument(windowIndex, 0, getWindowCount());
        getWindow(windowIndex, window, /* defaultPositionProjection= */ false, defaultPositionProjectionUs);
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.getDefaultPositionUs();
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        long periodPositionUs = window.getPositionInFirstPeriodUs() + windowPositionUs;
        long periodDurationUs = getPeriod(periodIndex, period).getDurationUs();
        while (periodDurationUs != -9223372036854775807L
                && periodPositionUs >= periodDurationUs
                && periodIndex < window.lastPeriodIndex) {
            periodPositionUs -= periodDurationUs;
            periodDurationUs = getPeriod(++periodIndex, period).getDurationUs();
        }
        return Pair.create(periodIndex, periodPositionUs);
    }

    /**
     * Returns the next period index to play after {@code periodIndex}, or -1 if there is none.
     */
    public final int getNextPeriodIndex(
            int periodIndex,
            Timeline.Period period,
            Timeline.Window window,
            int repeatMode,
            boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period).windowIndex;
        if (getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    /**
     * Returns whether the specified period is the last period to play.
     */
    public final boolean isLastPeriod(
            int periodIndex,
            Timeline.Period period,
            Timeline.Window window,
            int repeatMode,
            boolean shuffleModeEnabled) {
        return getNextPeriodIndex(periodIndex, period, window, repeatMode, shuffleModeEnabled)
                == -1;
    }
}
