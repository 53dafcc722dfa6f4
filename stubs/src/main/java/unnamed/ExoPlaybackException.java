/*
 * Records no error type, unlike ExoPlayer's TYPE_RENDERER.
 */
package unnamed;

/** Stand-in: com.google.android.exoplayer2.ExoPlaybackException (a renderer failure and the renderer's index). */
public final class ExoPlaybackException extends Exception {
    public final int rendererIndex;

    private ExoPlaybackException(Throwable cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }

    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException(cause, rendererIndex);
    }
}
