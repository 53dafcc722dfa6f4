/*
 * Draws a millimetre ruler along the top and left edges plus two draggable indicator lines, one
 * vertical and one horizontal, whose positions are shown in centimetres. The constructor turns
 * fixed dp sizes into pixels and derives a pixels-per-millimetre step from the system display's
 * horizontal DPI, which both scales share. onDraw paints the scales first and the indicators
 * after, so the indicators sit on top. Touch handling is split: ACTION_DOWN decides which
 * indicators the finger grabbed, and ACTION_MOVE shifts them by the distance from the previous
 * event kept in lastTouch, updates the millimetre readouts and requests a redraw.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class RulerView extends View {

    private final int pad;

    private final Paint tickPaint;

    /**
     * Tick lengths in pixels: major at every 10th mark, mid at every 5th, minor otherwise;
     * majorTickLength also sizes the indicator handles and the touch hit band.
     */
    private final int majorTickLength;
    private final int midTickLength;
    private final int minorTickLength;
    /**
     * Pixel distance from the top and left edges to mark zero; xPos and yPos are measured from
     * here.
     */
    private final int originOffset;

    private final Paint indicatorPaint;
    /**
     * Pixels per millimetre, xdpi / 25.4, used for both axes; for example xdpi 406.4 gives 16 px
     * per mm.
     */
    private final float dpiPerMm;
    /**
     * Indicator offsets in pixels from originOffset, clamped by onTouchDrag to 0..width and
     * 0..height.
     */
    private float xPos;
    private float yPos;

    /**
     * Coordinates of the previous touch event; a drag moves the indicators by the difference from
     * it.
     */
    private final PointF lastTouch = new PointF();
    /**
     * Set on ACTION_DOWN; both can be true when the finger lands near the crossing of the two
     * lines.
     */
    private boolean draggingY;
    private boolean draggingX;

    /**
     * Whole millimetres, truncated from xPos and yPos; drawn divided by 10 as centimetres.
     */
    private int xValue, yValue;

    private final Paint textPaint;
    /**
     * Added to a y value so text drawn there is vertically centred on it rather than resting its
     * baseline on it.
     */
    private final float textBaselineOffset;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Resources.getSystem() reads the system display metrics, not the ones from the passed
        // context.
        dpiPerMm = Resources.getSystem().getDisplayMetrics().xdpi / 25.4f;

        pad = dpToPx(context, 50);

        majorTickLength = dpToPx(context, 25);
        midTickLength = dpToPx(context, 22);
        minorTickLength = dpToPx(context, 17);
        originOffset = dpToPx(context, 16);

        tickPaint = createLinePaint(context);
        indicatorPaint = createIndicatorPaint(context);
        textPaint = createTextPaint(context);

        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half the text height minus its descent; for example top -12 and bottom 3 give 15 / 2 - 3
        // = 4.5 px.
        textBaselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
    }

    private int dpToPx(Context context, int dp) {
        // The int cast truncates: 25 dp at density 2.625 is 65.625 and becomes 65 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private int spToPx(Context context, int sp) {
        // Like dpToPx but with scaledDensity, so the text size follows the user's font scale.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private Paint createLinePaint(Context context) {
        Paint paint = new Paint();

        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it recognises.
        paint.setColor(Color.parseColor(
                RulerView.decodeString(
                        new byte[]{},
                        new byte[]{}
                )
        ));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));

        return paint;
    }

    private Paint createIndicatorPaint(Context context) {
        Paint paint = new Paint();

        paint.setColor(Color.parseColor(
                RulerView.decodeString(
                        new byte[]{},
                        new byte[]{}
                )
        ));
        // FILL makes the arc and circle handles solid; the stroke width still applies to the
        // indicator lines.
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));

        return paint;
    }


    private Paint createTextPaint(Context context) {
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, 10));
        // With CENTER alignment the x passed to drawText is the horizontal middle of the label.
        paint.setTextAlign(Paint.Align.CENTER);

        return paint;
    }

    private void drawTopScale(Canvas canvas) {
        float markerX = originOffset;

        int index = 0;

        // index counts millimetres from originOffset: 0 gets an unlabelled major tick, 1 to 4 are
        // skipped, 5 a mid tick, 6 to 9 minor ticks, 10 a major tick labelled "1", so labels read
        // centimetres.
        while (markerX < getMeasuredWidth()) {
            if (index < 1 || index >= 5) {
                if (index % 10 == 0) {
                    canvas.drawLine(markerX, 0, markerX, majorTickLength, tickPaint);

                    if (index != 0) {
                        // The label is centred half a text size beyond the end of the major tick.
                        float textYStart = majorTickLength + textPaint.getTextSize() / 2;

                        canvas.drawText(
                                String.valueOf(index / 10),
                                markerX,
                                textYStart + textBaselineOffset,
                                textPaint
                        );
                    }
                } else {
                    if (index % 5 == 0) {
                        canvas.drawLine(markerX, 0, markerX, midTickLength, tickPaint);
                    } else {
                        canvas.drawLine(markerX, 0, markerX, minorTickLength, tickPaint);
                    }
                }
            }
            // markerX accumulates as a float, so fractional millimetre spacing isn't rounded away
            // at each step.
            markerX += dpiPerMm;
            ++index;
        }
    }

    /**
     * Mirrors drawTopScale with the axes swapped; labels sit to the right of the major ticks,
     * centred on the mark.
     */
    private void drawLeftScale(Canvas canvas) {
        float markerY = originOffset;

        int index = 0;

        while (markerY < getMeasuredHeight()) {
            if (index < 1 || index >= 5) {
                if (index % 10 == 0) {
                    canvas.drawLine(0, markerY, majorTickLength, markerY, tickPaint);
                    if (index != 0) {
                        float textXStart = majorTickLength + textPaint.getTextSize() / 2;

                        canvas.drawText(
                                String.valueOf(index / 10),
                                textXStart,
                                markerY + textBaselineOffset,
                                textPaint
                        );
                    }
                } else {
                    if (index % 5 == 0) {
                        canvas.drawLine(0, markerY, midTickLength, markerY, tickPaint);
                    } else {
                        canvas.drawLine(0, markerY, minorTickLength, markerY, tickPaint);
                    }
                }
            }
            markerY += dpiPerMm;
            ++index;
        }
    }

    private void drawVerticalIndicator(Canvas canvas) {
        // Adding originOffset makes xPos 0 line up with mark zero of the top scale.
        float position = xPos + originOffset;

        canvas.drawLine(position, 0, position, getHeight(), indicatorPaint);

        // The bounding square is centred on the bottom edge; starting at -180 and sweeping 180
        // with useCenter fills the upper half disc, which is the half inside the view.
        canvas.drawArc(position - majorTickLength, getHeight() - majorTickLength,
                position + majorTickLength, getHeight() + majorTickLength,
                -180,
                180,
                true,
                indicatorPaint);

        // The label sits half a majorTickLength above the bottom, inside the half disc; xValue 12
        // is passed as 1.2.
        canvas.drawText(
                String.format(
                        RulerView.decodeString(
                                new byte[]{},
                                new byte[]{}
                        ),
                        xValue / 10.0
                ),
                (float)position,
                (float)getHeight() - (float)majorTickLength / 2 + textBaselineOffset,
                textPaint
        );
    }

    private void drawHorizontalIndicator(Canvas canvas) {
        float position = yPos + originOffset;

        canvas.drawLine(0, position, getWidth(), position, indicatorPaint);

        // The circle centre is inset by its own radius so the whole handle fits inside the right
        // edge.
        canvas.drawCircle(getWidth() - majorTickLength, position, majorTickLength,
                indicatorPaint);

        canvas.drawText(
                String.format(
                        RulerView.decodeString(
                                new byte[]{},
                                new byte[]{}
                        ),
                        yValue / 10.0
                ),
                getWidth() - (float)majorTickLength,
                position + textBaselineOffset,
                textPaint
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Indicators are drawn after the scales so their lines and handles cover the ticks.
        drawLeftScale(canvas);
        drawTopScale(canvas);
        drawVerticalIndicator(canvas);
        drawHorizontalIndicator(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchDrag(event);
                break;
        }

        // Updated after every action, ACTION_DOWN included, so the first move is measured from the
        // down point.
        lastTouch.set(event.getX(), event.getY());

        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        float xCenter = xPos + originOffset;
        float yCenter = yPos + originOffset;

        // Each hit band is majorTickLength wide on both sides of its line along its whole length,
        // with exclusive bounds.
        draggingX = touchX > xCenter - majorTickLength && touchX < xCenter + majorTickLength;
        draggingY = touchY > yCenter - majorTickLength && touchY < yCenter + majorTickLength;
    }

    private void onTouchDrag(MotionEvent event) {
        float dx = event.getX() - lastTouch.x;
        float dy = event.getY() - lastTouch.y;

        if (draggingX) {
            xPos += dx;
            // Clamping to the view size keeps the line on screen; with width 1080, dragging to
            // 1200 stores 1080.
            xPos = Math.max(0, Math.min(xPos, getWidth()));

            // With 16 px per mm, xPos 200 gives 12.5, truncated to 12 mm and shown as 1.2.
            xValue = (int)(xPos / dpiPerMm);
            invalidate();
        }
        if (draggingY) {
            yPos += dy;
            yPos = Math.max(0, Math.min(yPos, getHeight()));

            yValue = (int)(yPos / dpiPerMm);
            invalidate();
        }
    }

    /**
     * XORs data with key via xorBytes and decodes the bytes as UTF-8; the data array passed in is
     * overwritten.
     */
    public static String decodeString(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(
                data,
                StandardCharsets.UTF_8
        );
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int l1 = data.length;
        int l2 = key.length;
        // j resets after the last key byte, so the key repeats: a 3-byte key covers data bytes 0
        // to 5 as 0,1,2,0,1,2. key must be non-empty whenever data is, or key[0] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, j = 0; i < l1 + RulerView.class.getName().length() - RulerView.class.getName().length(); ++i, ++j) {
            if (j >= l2) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }
}
