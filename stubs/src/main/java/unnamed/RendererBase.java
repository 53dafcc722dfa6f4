package unnamed;

import com.google.android.exoplayer2.Format;

/** Stand-in: com.google.android.exoplayer2.BaseRenderer (track type, index, the sample stream it reads) under the renamed name the code uses. */
public abstract class RendererBase implements Renderer {
    private final int trackType;
    private int index;
    private SampleStream stream;

    protected RendererBase(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /** Starts reading {@code stream} from {@code positionUs}. */
    public final void enable(Format[] formats, SampleStream stream, long positionUs, long offsetUs) throws ExoPlaybackException {
        this.stream = stream;
        onPositionReset(positionUs, false);
        onStreamChanged(formats, offsetUs);
    }

    public final void disable() {
        stream = null;
        onDisabled();
    }

    protected final int readSource(FormatHolder formatHolder, Value buffer, boolean formatRequired) {
        return stream == null ? -3 : stream.readData(formatHolder, buffer, formatRequired);
    }

    /** BaseRenderer.supportsFormatDrm: content without DRM init data, or a DRM session manager to handle it. */
    public static boolean formatSupport(Object drmSessionManager, Object drmInitData) {
        return drmInitData == null || drmSessionManager != null;
    }

    public void onDisabled() {
    }

    public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    }

    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
    }

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract int supportsFormat(Format format) throws ExoPlaybackException;

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;
}
