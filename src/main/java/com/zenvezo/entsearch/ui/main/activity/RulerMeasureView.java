/*
 * Draws a vertical ruler in physical millimetres and lets the user measure the distance between
 * two draggable markers. onSizeChanged sets pixelsPerMm from the display's vertical DPI, and every
 * drawing and measuring step multiplies or divides by it, so it must be set before the first draw.
 * onDraw paints ticks outward from the vertical centre, then a centre label, then, once a touch
 * has started measuring, the markers and their distance. onTouchEvent moves the markers and
 * redraws. Lifting the finger after a drag shows the distance as a toast.
 */
package com.zenvezo.entsearch.ui.main.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import unnamed.Overloads;
import unnamed.SyntheticDefaultsMarker;

public final class RulerMeasureView extends View {
    private final @NotNull Paint tickPaint;
    private final @NotNull Paint majorTickPaint;
    private final @NotNull Paint labelPaint;
    private final @NotNull Paint valuePaint;
    private final @NotNull Paint linePaint;
    private final @NotNull Paint handlePaint;
    private boolean dragging;
    private boolean measuring;
    private float markerOneY;
    private float markerTwoY;
    private float pixelsPerMm;

    @Overloads
    public RulerMeasureView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the defaulting constructor replaces the attribute set with
        // null and the style attribute with 0.
        this(context, (AttributeSet) null, 0, 6, (SyntheticDefaultsMarker) null);
    }

    @Overloads
    public RulerMeasureView(@NotNull Context context, @Nullable2 AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute to 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, (SyntheticDefaultsMarker) null);
    }

    @Overloads
    public RulerMeasureView(@NotNull Context context, @Nullable2 AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The six paints are built once here and reused on every draw. Stroke paints are for ticks
        // and the measurement line, the fill paint is for the marker handles, and the centred text
        // paints are for labels.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setStrokeWidth(1.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.tickPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.majorTickPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        // Paint text sizes are in pixels, so 48 and 24 are not scaled for screen density.
        paint.setTextSize(48.0F);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.labelPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setTextSize(24.0F);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        this.valuePaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setStrokeWidth(3.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.linePaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.handlePaint = paint;
    }

    // Fills in defaults for the parameters whose bits are set in the mask
    public RulerMeasureView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, SyntheticDefaultsMarker marker) {
        // Bit 2 of the mask stands for the attribute set and bit 4 for the style attribute. The
        // marker argument is ignored.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static String decodeString
            (byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decrypted = xorBytes(encryptedBytes, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The added and subtracted lengths cancel, giving one pass per data byte, with the key
        // index wrapping at the key length.
        for (int i = 0, j = 0; i < dataLen + RulerMeasureView.class.getName().length() - RulerMeasureView.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }


    private final void drawMeasurement(Canvas canvas, float centerX) {
        // min and max order the two markers, so the drawing looks the same whichever marker lies
        // above.
        float topY = Math.min(this.markerTwoY, this.markerOneY);
        float botY = Math.max(this.markerTwoY, this.markerOneY);
        // Each crossbar reaches 50 px on either side of the centre line, 100 px in all.
        float halfLen = 50;
        canvas.drawLine(centerX - halfLen, topY, centerX + halfLen, topY, this.linePaint);
        canvas.drawLine(centerX - halfLen, botY, centerX + halfLen, botY, this.linePaint);
        canvas.drawLine(centerX, topY, centerX, botY, this.linePaint);
        canvas.drawCircle(centerX, topY, (float) 8, this.handlePaint);
        canvas.drawCircle(centerX, botY, (float) 8, this.handlePaint);
        // For example, markers 120 px apart at 10 px/mm give 12 mm. That is not under 10, so the
        // second branch formats 12 / 10 = 1.2.
        float distanceMm = Math.abs(botY - topY) / this.pixelsPerMm;
        String text;
        if (distanceMm < (float) 10) {
            text = String.format(decodeString(new byte[]{},
                    new byte[]{}), Arrays.copyOf(new Object[]{distanceMm,}, 1));
        } else {
            text = String.format(decodeString(new byte[]{},
                    new byte[]{}), Arrays.copyOf(new Object[]{distanceMm / 10,}, 1));
        }

        // The value is drawn 80 px right of the centre line, halfway between the two markers.
        canvas.drawText(text, centerX + (float) 80, (topY + botY) / (float) 2, this.valuePaint);
    }

    private final void drawCenterLabel(Canvas canvas, float centerX) {
        // The label sits at the vertical centre, where the ruler's zero tick is drawn.
        float centerY = (float) this.getHeight() / (float) 2;
        String label = decodeString(new byte[]{}, new byte[]{});

        canvas.drawText(label, centerX, centerY, this.labelPaint);
    }

    private final void showMeasurementToast() {
        // The same distance as drawMeasurement shows. abs makes the marker order irrelevant.
        float distanceMm = Math.abs(this.markerOneY - this.markerTwoY) / this.pixelsPerMm;
        String text;
        if (distanceMm < (float) 10) {
            text = String.format(decodeString(new byte[]{},
                    new byte[]{}), Arrays.copyOf(new Object[]{distanceMm,}, 1));
        } else {
            text = String.format(decodeString(new byte[]{},
                    new byte[]{}), Arrays.copyOf(new Object[]{distanceMm / 10,}, 1));
        }

        Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private final void drawRuler(Canvas canvas, float startX, float endX, float centerX) {
        // maxTicks is the whole view height in millimetres, even though ticks run both ways from
        // the centre. Past half that count, ticks fall off screen and the bounds checks skip them.
        // Example: 1000 px at 10 px/mm gives i from 0 to 100, and upward ticks stop after i = 50,
        // where yUp reaches 0.
        float rulerHeightMm = (float) this.getHeight() / this.pixelsPerMm;
        int maxTicks = (int) rulerHeightMm;
        float centerY = (float) this.getHeight() / (float) 2;
        if (maxTicks >= 0) {
            int i = 0;
            while (true) {
                float mmOffset = (float) i * this.pixelsPerMm;
                float yUp = centerY - mmOffset;
                float yDown = centerY + mmOffset;
                if (yUp >= 0.0F) {
                    this.drawTick(canvas, startX, endX, yUp, i, true);
                }

                // i > 0 keeps the zero tick from being drawn twice, since yUp and yDown are equal
                // there.
                if (i > 0 && yDown <= (float) this.getHeight()) {
                    this.drawTick(canvas, startX, endX, yDown, i, false);
                }

                // The loop includes maxTicks itself before stopping.
                if (i == maxTicks) {
                    break;
                }

                ++i;
            }

        }
    }

    private final void drawTick(Canvas canvas, float startX, float endX, float y, int mm, boolean upward) {
        // Every tenth millimetre gets a major tick labelled with its centimetre count. For
        // example, mm = 30 gives value 3.
        if (mm % 10 == 0) {
            int value = mm / 10;
            float majorLength = (float) 15;
            // Ticks point outward from both ruler edges: the left one ends at startX and the right
            // one starts at endX.
            canvas.drawLine(startX - majorLength, y, startX, y, this.majorTickPaint);
            canvas.drawLine(endX, y, endX + majorLength, y, this.majorTickPaint);
            // The zero mark at the centre gets a tick but no number.
            if (value > 0) {
                // Marks above the centre are labelled negative, so reading down the scale gives
                // -2, -1, an unlabelled zero, 1, 2.
                int labelValue = upward ? -value : value;
                canvas.drawText(String.valueOf(labelValue), startX - (float) 30, y + (float) 8, this.valuePaint);
                canvas.drawText(String.valueOf(labelValue), endX + (float) 30, y + (float) 8, this.valuePaint);
            }
        } else {
            // Half-centimetre marks such as 25 get 10 px ticks and other millimetres get 5 px.
            // Multiples of 10 never reach this branch.
            float length = mm % 5 == 0 ? (float) 10 : (float) 5;
            canvas.drawLine(startX - length, y, startX, y, this.tickPaint);
            canvas.drawLine(endX, y, endX + length, y, this.tickPaint);
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        float paddingDp = (float) 40;
        float startX = paddingDp;
        // The ruler edges sit 40 px in from each side, and ticks and numbers extend outward into
        // that margin.
        float endX = (float) this.getWidth() - paddingDp;
        float centerX = (float) this.getWidth() / (float) 2;
        this.drawRuler(canvas, startX, endX, centerX);
        this.drawCenterLabel(canvas, centerX);
        // Markers appear only after the first touch. Nothing in this class clears measuring, so
        // they stay visible afterwards.
        if (this.measuring) {
            this.drawMeasurement(canvas, centerX);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // There are 25.4 mm per inch, so ydpi 406.4 gives 16 px/mm. Only the vertical DPI is used
        // because measurement runs along the y axis.
        this.pixelsPerMm = metrics.ydpi / 25.4F;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        float y;
        // 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (event.getAction()) {
            case 0:
                // The first touch puts both markers under the finger, giving a zero-length
                // measurement that the following drag stretches.
                if (!this.measuring) {
                    y = event.getY();
                    this.markerTwoY = y;
                    this.markerOneY = y;
                    this.measuring = true;
                } else {
                    float y2 = event.getY();
                    float dist1 = Math.abs(y2 - this.markerTwoY);
                    float dist2 = Math.abs(y2 - this.markerOneY);
                    // markerTwoY is checked first, so it is the one grabbed when both markers lie
                    // within 50 px.
                    if (dist1 < (float) 50) {
                        this.markerTwoY = y2;
                    } else if (dist2 < (float) 50) {
                        this.markerOneY = y2;
                    } else {
                        // Touched away from both markers: start a new measurement here
                        this.markerTwoY = y2;
                        this.markerOneY = y2;
                    }
                }

                // Returning true from the down event is what lets the view receive the move and up
                // events that follow.
                this.dragging = true;
                this.invalidate();
                return true;
            case 1:
                // The toast shows once per gesture, when the finger lifts after a down that set
                // dragging.
                if (this.measuring && this.dragging) {
                    this.dragging = false;
                    this.showMeasurementToast();
                }

                return true;
            case 2:
                if (this.measuring && this.dragging) {
                    y = event.getY();
                    // The nearer marker follows the finger, and a tie moves markerOneY. After the
                    // first touch, markerOneY therefore follows the drag while markerTwoY stays as
                    // the anchor.
                    if (Math.abs(y - this.markerTwoY) < Math.abs(y - this.markerOneY)) {
                        this.markerTwoY = y;
                    } else {
                        this.markerOneY = y;
                    }

                    this.invalidate();
                }

                return true;
            default:
                // Other actions, such as cancel, fall back to View's own handling.
                return super.onTouchEvent(event);
        }
    }
}
