package unnamed;

import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

/**
 * A listener for video renderer events.
 */
public interface VideoRendererListener {

  /**
   * Called when video is enabled.
   */
  void onVideoEnabled(DecoderCounters counters);

  /**
   * Called when a video decoder is initialized.
   */
  void onVideoDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs);

  /**
   * Called when the format of the media being consumed by the renderer changes.
   */
  void onVideoInputFormatChanged(Format format);

  /**
   * Called to report the number of frames dropped by the renderer.
   */
  void onDroppedFrames(int count, long elapsedMs);

  /**
   * Called when a first frame has been rendered to the given surface.
   */
  void onRenderedFirstFrame(Surface surface);

  /**
   * Called when the video is disabled.
   */
  void onVideoDisabled(DecoderCounters counters);

  /**
   * Called when the size of the video changes.
   */
  void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                          float pixelWidthHeightRatio);

  /** Dispatches events to a {@link VideoRendererListener}. */
  final class EventDispatcher {

    @Nullable public final Handler handler;
    @Nullable public final VideoRendererListener listener;

    /**
     * @param handler A handler for dispatching events, or null if creating a dummy instance.
     * @param listener The listener to which events should be dispatched, or null if creating a dummy
     *     instance.
     */
    public EventDispatcher(@Nullable Handler handler, @Nullable VideoRendererListener listener) {
      this.handler = listener != null ? ArgumentChecks.checkNotNull(handler) : null;
      this.listener = listener;
    }

    /** Invokes {@link VideoRendererListener#onVideoEnabled(DecoderCounters)}. */
    public void onVideoEnabled(DecoderCounters decoderCounters) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onVideoEnabled(decoderCounters);
          }
        });
      }
    }

    /** Invokes {@link VideoRendererListener#onVideoDecoderInitialized(String, long, long)}. */
    public void decoderInitialized(final String decoderName,
                                   final long initializedTimestampMs,
                                   final long initializationDurationMs) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs,
                    initializationDurationMs);
          }
        });
      }
    }

    /** Invokes {@link VideoRendererListener#onVideoInputFormatChanged(Format)}. */
    public void inputFormatChanged(final Format format) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onVideoInputFormatChanged(format);
          }
        });
      }
    }

    /** Invokes {@link VideoRendererListener#onDroppedFrames(int, long)}. */
    public void droppedFrames(final int droppedFrameCount, final long elapsedMs) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onDroppedFrames(droppedFrameCount, elapsedMs);
          }
        });
      }
    }

    /** Invokes {@link VideoRendererListener#onVideoSizeChanged(int, int, int, float)}. */
    public void videoSizeChanged(final int width, final int height,
                                 final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees,
                    pixelWidthHeightRatio);
          }
        });
      }
    }

    /** Invokes {@link VideoRendererListener#onRenderedFirstFrame(Surface)}. */
    public void renderedFirstFrame(final Surface surface) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onRenderedFirstFrame(surface);
          }
        });
      }
    }

    /** Invokes {@link VideoRendererListener#onVideoDisabled(DecoderCounters)}. */
    public void disabled(final DecoderCounters counters) {
      if (listener != null) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            counters.ensureUpdated();
            listener.onVideoDisabled(counters);
          }
        });
      }
    }

  }
}
