/*
 * Draws a ring of 100 radial ticks around the view's centre. Ticks are coloured with the progress
 * colour clockwise from the top, up to the stored fraction, and with the track colour after that.
 * The setters store a value and invalidate, so onDraw repaints with it.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BatteryCountProgressView extends View {
  private final int trackColor = 0xFF98BBFF;
  private float percent;
  private int progressColor;
  private final PaintHolder paints = new PaintHolder();

  public BatteryCountProgressView(@NonNull Context context) {
    this(context, null);
  }

  public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initDefaults();
  }

  private void initDefaults() {
    percent = 0f;
    progressColor = 0xFFFFCB3F;
  }

  /**
   * Lazily creates one anti-aliased Paint that every tick reuses; the colour and stroke are reset
   * for each tick.
   */
  public static final class PaintHolder {
    private Paint paint;

    public Paint getPaint() {
      if (paint == null) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      }
      return paint;
    }
  }

  public final float getPercent() {
    return percent;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (canvas != null) {
      // Both offsets use the width, so the centre is at (w/2, w/2) and the ring fits a square area
      // at the top of the view.
      canvas.translate(canvas.getWidth() / 2f, canvas.getWidth() / 2f);
      // Ticks start 5 px inside the top edge and run 48 px inward.
      float startY = -(canvas.getWidth() / 2) + 5;
      float steps = 100;
      // 360 / 100 gives 3.6 degrees between ticks.
      float rotateAngle = 360f / (steps * 1);
      for (int i = 0; i < steps; i++) {
        int size = canvas.save();
        try {
          float rotate = rotateAngle * i;
          canvas.rotate(rotate, 0f, 0f);
          // A tick is filled when its end angle is within percent*360. With percent 0.25 the limit
          // is 90 degrees, so ticks 0–24 are filled (25 × 3.6 = 90). Tick 0 is always filled, even
          // at 0.
          if ((i + 1) * rotateAngle <= percent * 360f) {
            paints.getPaint().setColor(progressColor);
          } else {
            if (i == 0) {
              paints.getPaint().setColor(progressColor);
            } else {
              paints.getPaint().setColor(trackColor);
            }
          }
          paints.getPaint().setStrokeWidth(9f);
          canvas.drawLine(0f, startY, 0f, startY + 48, paints.getPaint());
        } finally {
          // Undoes this tick's rotation, so each angle is applied from the unrotated centre rather
          // than accumulated.
          canvas.restoreToCount(size);
        }
      }
    }
  }

  public final void setPbColor(int color) {
    progressColor = color;
    invalidate();
  }

  /**
   * A fraction is expected; values above 1 fill every tick.
   */
  public final void setPercent(float value) {
    percent = value;
    invalidate();
  }
}
