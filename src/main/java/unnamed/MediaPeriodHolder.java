/*
 * Wraps one media period for playback, translating between period time and renderer time and
 * managing its track selection and sample streams. The constructor creates the period from the
 * media source, clipped at the end position when one is known. Once the period reports it is
 * prepared, handlePrepared reads its track groups, selects tracks through the load control and
 * applies them, which may shift the start position. A new selection is first held in
 * trackSelectorResult by selectTracks and only becomes appliedTrackSelectorResult when
 * applyTrackSelectionWithFlags runs.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;
import unnamed.TrackSelection;

public final class MediaPeriodHolder {

    public static final String TAG = "MediaPeriodHolder";

    public final MediaSource mediaSource;

    public final MediaPeriod mediaPeriod;

    public final Object uid;
    /**
     * One slot per renderer, filled by the period's selectTracks; a null slot means that renderer
     * has no stream.
     */
    public final SampleStream[] sampleStreams;

    /**
     * Reused on each apply: true where the new selection at that index matches the applied one, so
     * the period may keep the existing stream.
     */
    public final boolean[] mayRetainStreamFlags;

    public PeriodInfo info;

    public MediaPeriodHolder next;
    /**
     * Pending result from selectTracks, which may not yet be applied.
     */
    public TrackSelectorResult trackSelectorResult;
    public TrackSelectorResult appliedTrackSelectorResult;
    public boolean prepared;
    /**
     * True after an apply when any renderer whose track type is not 5 received a stream.
     */
    public boolean pendingStreamReset;

    public final Renderer[] renderers;
    public final LoadControl loadControl;

    public TrackGroupArray trackGroups;

    public long rendererPositionOffset;

    public MediaPeriodHolder(Renderer[] renderers, long rendererPositionOffset,
                             LoadControl loadControl,
                             Allocator allocator,
                             MediaSource mediaSource,
                             Object periodUid,
                             PeriodInfo info) {
        this.renderers = renderers;
        // Stored relative to the period start. Example: offset 1,000,000 and start 250,000 give
        // 750,000, so period time 250,000 maps to renderer time 1,000,000.
        this.rendererPositionOffset = rendererPositionOffset - info.startPositionUs;
        this.loadControl = loadControl;
        this.mediaSource = mediaSource;
        this.uid = HandlerChecks.checkNotNull(periodUid);
        this.info = info;
        this.sampleStreams = new SampleStream[renderers.length];
        this.mayRetainStreamFlags = new boolean[renderers.length];
        MediaPeriod mediaPeriod =
                mediaSource.createPeriod(info.id, allocator);
        // Long.MIN_VALUE marks "no end position"; only a known end wraps the period in a
        // ClippingMediaPeriod.
        if (info.endPositionUs != Long.MIN_VALUE) {
            ClippingMediaPeriod clippingPeriod =
                    new ClippingMediaPeriod(mediaPeriod, true, 0, info.endPositionUs);
            mediaPeriod = clippingPeriod;
        }
        this.mediaPeriod = mediaPeriod;
    }

    public long toRendererTime(long periodTimeUs) {
        return periodTimeUs + getRendererPositionOffset();
    }

    public long toPeriodTime(long rendererTimeUs) {
        return rendererTimeUs - getRendererPositionOffset();
    }

    public long getRendererPositionOffset() {
        return rendererPositionOffset;
    }

    public void release() {
        // Passing null disables the selections of the applied result before the period is
        // released.
        setTrackSelectorResult(null);
        try {
            // Tests the same condition as the constructor, so the cast holds; the inner period is
            // released because the source created that one, not the clipping wrapper.
            if (info.endPositionUs != Long.MIN_VALUE) {
                mediaSource.releasePeriod(((ClippingMediaPeriod) mediaPeriod).mediaPeriod);
            } else {
                mediaSource.releasePeriod(mediaPeriod);
            }
        } catch (RuntimeException e) {
            // Failures while releasing the period are ignored.
        }
    }

    public void handlePrepared(float playbackSpeed) throws ExoPlaybackException {
        prepared = true;
        trackGroups = mediaPeriod.getTrackGroups();
        selectTracks(playbackSpeed);
        // The period may return a different start position than requested.
        long newStartPositionUs = applyTrackSelection(info.startPositionUs, false);
        // Keeps renderer time unchanged: a start moved from 250,000 to 200,000 raises the offset
        // by 50,000, so both starts map to the same renderer time.
        rendererPositionOffset += info.startPositionUs - newStartPositionUs;
        info = info.copyWithStartPositionUs(newStartPositionUs);
    }

    public void reevaluateBuffer(long rendererPositionUs) {
        // Before preparation there is no buffer to reevaluate.
        if (prepared) {
            mediaPeriod.reevaluateBuffer(toPeriodTime(rendererPositionUs));
        }
    }

    public boolean selectTracks(float playbackSpeed) throws ExoPlaybackException {
        TrackSelectorResult trackSelectorResult =
                loadControl.selectTracks(renderers, trackGroups);
        // An equivalent result leaves the pending result untouched and reports no change.
        if (trackSelectorResult.isEquivalent(appliedTrackSelectorResult)) {
            return false;
        }
        this.trackSelectorResult = trackSelectorResult;
        TrackSelection[] trackSelections = trackSelectorResult.selections.getAll();
        for (TrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                trackSelection.onPlaybackSpeed(playbackSpeed);
            }
        }
        return true;
    }

    public long getBufferedPositionUs(boolean rendererReadingPeriod) {
        if (!prepared) {
            return info.startPositionUs;
        }
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE from the period means it is buffered to its end; the reading period
        // reports its duration instead, others pass Long.MIN_VALUE on.
        return bufferedPositionUs != Long.MIN_VALUE ? bufferedPositionUs
                : (rendererReadingPeriod ? info.durationUs : Long.MIN_VALUE);
    }

    public long getNextLoadPositionUs() {
        return !prepared ? 0 : mediaPeriod.getNextLoadPositionUs();
    }

    public long applyTrackSelection(long positionUs, boolean forceRecreateStreams) {
        // The reset flags filled by the period are discarded here.
        return applyTrackSelectionWithFlags(positionUs, forceRecreateStreams,
                new boolean[renderers.length]);
    }

    public void continueLoading(long rendererPositionUs) {
        // Unlike reevaluateBuffer, no prepared check is made before forwarding.
        long loadingPeriodPositionUs = toPeriodTime(rendererPositionUs);
        mediaPeriod.continueLoading(loadingPeriodPositionUs);
    }


    public boolean isFullyBuffered() {
        // Fully buffered once prepared, when no stream reset is pending or the period is buffered
        // to its end.
        return prepared && (!pendingStreamReset
                || mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    public long getDurationUs() {
        return info.durationUs;
    }

    public long applyTrackSelectionWithFlags(long positionUs, boolean forceRecreateStreams, boolean[] streamResetFlags) {
        for (int i = 0; i < trackSelectorResult.length; i++) {
            mayRetainStreamFlags[i] = !forceRecreateStreams && trackSelectorResult
                    .isEquivalentAt(appliedTrackSelectorResult, i);
        }

        // Empty streams are removed before the period selects tracks, so it only sees streams it
        // created itself.
        clearEmptySampleStreams(sampleStreams);
        // Disables the old applied selections and enables the pending ones.
        setTrackSelectorResult(trackSelectorResult);
        TrackSelectorResult trackSelectorResult = this.trackSelectorResult;
        // The period fills sampleStreams and streamResetFlags; the returned position is what
        // handlePrepared treats as the new start.
        long rendererPositionOffsetUs = mediaPeriod.selectTracks(trackSelectorResult.selections.getAll(),
                this.mayRetainStreamFlags, sampleStreams, streamResetFlags, positionUs);
        createEmptySampleStreams(sampleStreams);

        pendingStreamReset = false;
        // Checks that each stream belongs to an enabled renderer and each empty slot has no
        // selection.
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                HandlerChecks.checkState(this.trackSelectorResult.isRendererEnabled(i));
                if (renderers[i].getTrackType() != 5) {
                    pendingStreamReset = true;
                }
            } else {
                HandlerChecks.checkState(
                        trackSelectorResult.selections.get(i) == null);
            }
        }
        return rendererPositionOffsetUs;
    }

    public final void setTrackSelectorResult(TrackSelectorResult trackSelectorResult) {
        // Old selections are disabled before new ones are enabled; null simply clears.
        if (appliedTrackSelectorResult != null) {
            disableRenderers(appliedTrackSelectorResult);
        }
        appliedTrackSelectorResult = trackSelectorResult;
        if (appliedTrackSelectorResult != null) {
            enableRenderers(appliedTrackSelectorResult);
        }
    }

    public final void enableRenderers(TrackSelectorResult trackSelectorResult) {
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean rendererEnabled = trackSelectorResult.isRendererEnabled(i);
            TrackSelection trackSelection = trackSelectorResult.selections.get(i);
            // Only non-null selections of enabled renderers are touched, matching
            // disableRenderers.
            if (rendererEnabled && trackSelection != null) {
                trackSelection.enable();
            }
        }
    }

    public final void disableRenderers(TrackSelectorResult trackSelectorResult) {
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean rendererEnabled = trackSelectorResult.isRendererEnabled(i);
            TrackSelection trackSelection = trackSelectorResult.selections.get(i);
            if (rendererEnabled && trackSelection != null) {
                trackSelection.disable();
            }
        }
    }

    public final void clearEmptySampleStreams(SampleStream[] sampleStreams) {
        for (int i = 0; i < renderers.length; i++) {
            // Only renderers whose track type is 5 get placeholder streams, added again by
            // createEmptySampleStreams.
            if (renderers[i].getTrackType() == 5) {
                sampleStreams[i] = null;
            }
        }
    }

    public final void createEmptySampleStreams(SampleStream[] sampleStreams) {
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i].getTrackType() == 5
                    && trackSelectorResult.isRendererEnabled(i)) {
                sampleStreams[i] = new EmptySampleStream();
            }
        }
    }
}
