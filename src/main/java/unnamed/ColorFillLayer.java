/*
 * Paints a layer as a flat rectangle in the layer's solid color, solidWidth by solidHeight. Its
 * four corners are mapped through the parent matrix and drawn as a path, so rotation or skew is
 * kept. Draw alpha multiplies the parent alpha, the color's own alpha and the OpacityHolder
 * percentage. getBounds reports the same rectangle mapped through the inherited boundsMatrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.airbnb.lottie.LottieComposition;

public class ColorFillLayer extends BaseLayer {
  public final RectF rect = new RectF();
  public final Paint paint = new LayerPaint();
  /**
   * Corner coordinates as x,y pairs: (0,0), (w,0), (w,h), (0,h), overwritten on each draw.
   */
  public final float[] corners = new float[8];
  public final Path path = new Path();
  public final Layer layer;

  public ValueAnimation<ColorFilter, ColorFilter> colorFilter;

  public ColorFillLayer(LottieComposition lottieComposition, Layer layer) {
    super(lottieComposition, layer);
    this.layer = layer;
    paint.setAlpha(0);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(layer.getSolidColor());
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    super.draw(canvas, parentMatrix, parentAlpha);

    int color = layer.getSolidColor();
    int backgroundAlpha = Color.alpha(color);
    // A fully transparent fill draws nothing
    if (backgroundAlpha == 0) {
      return;
    }
    // Example: parent alpha 255, color alpha 255 and opacity 50 give 1 × (1 × 50 / 100) × 255 =
    // 127.5, truncated to 127; a null opacity counts as 100.
    int opacity = (int) (parentAlpha / 255f * (backgroundAlpha / 255f *
        (OpacityHolder.getOpacity() == null ? 100 : OpacityHolder.getOpacity().getValue())
        / 100f) * 255);
    paint.setAlpha(opacity);

    if (colorFilter != null) {
      paint.setColorFilter(colorFilter.getValue());
    }

    // Truncation can leave 0 even when the color alpha is not 0, and then nothing is drawn.
    if (opacity > 0) {
      corners[0] = 0f;
      corners[1] = 0f;

      corners[2] = (float) layer.getSolidWidth();
      corners[3] = 0f;

      corners[4] = (float) layer.getSolidWidth();
      corners[5] = (float) layer.getSolidHeight();

      corners[6] = 0f;
      corners[7] = (float) layer.getSolidHeight();

      parentMatrix.mapPoints(corners);

      path.reset();
      path.moveTo(corners[0], corners[1]);
      path.lineTo(corners[2], corners[3]);
      path.lineTo(corners[4], corners[5]);
      path.lineTo(corners[6], corners[7]);
      path.lineTo(corners[0], corners[1]);
      path.close();

      canvas.drawPath(path, paint);
    }
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    rect.set(0, 0, layer.getSolidWidth(), layer.getSolidHeight());
    boundsMatrix.mapRect(rect);
    outBounds.set(rect);
  }
}
