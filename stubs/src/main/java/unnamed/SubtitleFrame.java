package unnamed;

import android.graphics.Bitmap;

/** Stand-in: com.google.android.exoplayer2.text.Cue (a bitmap cue and its position) under the renamed name the code uses. */
public class SubtitleFrame {
    public final Bitmap bitmap;
    public final float position;
    public final int positionAnchor;
    public final float line;
    public final int lineAnchor;
    public final float size;
    public final float bitmapHeight;

    public SubtitleFrame(Bitmap bitmap, float position, int positionAnchor, float line, int lineAnchor, float size, float bitmapHeight) {
        this.bitmap = bitmap;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.line = line;
        this.lineAnchor = lineAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
