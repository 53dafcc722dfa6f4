/*
 * Draws a bitmap stretched to its bounds, with rounded corners when the radius is above zero. The
 * rounded path caches a BitmapShader whose local matrix maps the bitmap onto the bounds. setBounds
 * and a radius change clear that cache, so the next draw rebuilds it. Until then a different
 * bitmap passed to draw is not picked up.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedBitmapDrawer implements BitmapDrawer {

    public final RectF bounds = new RectF();
    public float radius;

    public Shader shader;

    public RoundedBitmapDrawer(@FloatRange(from = 0) float radius) {
        applyRadius(radius);
    }

    @Override
    public void setBounds(Rect rect) {
        bounds.set(rect);
        shader = null;
    }

    @FloatRange(from = 0)
    public float getRadius() {
        return radius;
    }

    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    public void setRadius(@FloatRange(from = 0) float radius) {
        applyRadius(radius);
    }

    public final void applyRadius(@FloatRange(from = 0) float radius) {
        // Negative input clamps to 0, and an unchanged radius keeps the cached shader.
        radius = Math.max(0, radius);
        if (radius != this.radius) {
            this.radius = radius;
            shader = null;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bmp) {
        // A zero radius draws the bitmap stretched to bounds without any shader.
        if (radius == 0) {
            canvas.drawBitmap(bmp, null, bounds, paint);
            return;
        }
        if (shader == null) {
            shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(bounds.left, bounds.top);
            // Maps bitmap pixels onto bounds: a 100x100 bitmap in 200x100 bounds scales by 2 and
            // 1, then shifts to the bounds' top-left.
            matrix.preScale(bounds.width() / bmp.getWidth(), bounds.height() / bmp.getHeight());
            shader.setLocalMatrix(matrix);
        }
        // The caller's paint keeps this shader after the call.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
