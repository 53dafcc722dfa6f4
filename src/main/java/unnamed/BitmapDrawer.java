/*
 * Contract for drawing a bitmap into bounds given earlier through setBounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface BitmapDrawer {

    void setBounds(Rect rect);

    void draw(Canvas canvas, Paint paint, Bitmap bmp);
}
