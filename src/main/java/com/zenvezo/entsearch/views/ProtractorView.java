/*
 * Draws a half-circle protractor with degree ticks and lets the user drag a needle to measure an
 * angle from 0 to 180. onSizeChanged fixes the centre and radius, which drawing and touch handling
 * both read; the layout pass runs it before the first draw. setMeasuringMode gates both needle
 * drawing and touch input. A touch turns its position into an angle, stores it in sweepAngle,
 * reports it to the optional listener and redraws. reset clears the angle and the mode together.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.Checks;
import kotlin.jvm.JvmOverloads;
import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.SyntheticDefaultsMarker;
import kotlin.Unit;

public final class ProtractorView extends View {
    @NonNull2
    private final Paint arcPaint;
    @NonNull2
    private final Paint tickPaint;
    @NonNull2
    private final Paint needlePaint;
    @NonNull2
    private final Paint textPaint;

    private float centerX;
    private float centerY;
    private float radius;

    private float sweepAngle;
    private boolean measuringMode;

    @Nullable2
    private Function1<? super Float, Unit> angleListener;

    @JvmOverloads
    public ProtractorView(@NonNull2 Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr take their defaults, null and
        // 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ProtractorView(@NonNull2 Context context, @Nullable2 AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr, and the caller's attrs are kept.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public ProtractorView(@NonNull2 Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2f);
        arcPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1f);
        tickPaint.setAntiAlias(true);

        needlePaint = new Paint();
        needlePaint.setColor(Color.RED);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(3f);
        needlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        textPaint.setTextSize(24f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    // Applies defaults for the arguments flagged in the mask.
    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, SyntheticDefaultsMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void reset() {
        sweepAngle = 0f;
        measuringMode = false;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = (float) w / 2f;
        // The centre sits 80% of the way down so the upward half-circle fits. For a 400x300 view
        // the centre is (200, 240), the radius is 105, and the arc's top is at y 135.
        centerY = (float) h * 0.8f;
        radius = (float) Math.min(w, h) * 0.35f;
    }

    @Override
    public void onDraw(@NonNull2 Canvas canvas) {
        Checks.checkNotNullParameter(canvas, decodeString(new byte[]{},
                new byte[]{}));
        super.onDraw(canvas);

        // Canvas angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 traces
        // the top half, left to right.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 180f, 180f, false, arcPaint);
        drawTicks(canvas);

        if (measuringMode) {
            drawNeedle(canvas);
        }

        // The pivot dot is drawn last so it covers the needle's base.
        canvas.drawCircle(centerX, centerY, 6f, needlePaint);
    }

    // Draws labelled ticks every 10 degrees and minor ticks at odd multiples of 5 degrees.
    private final void drawTicks(Canvas canvas) {
        int i = 0;

        double angle;
        float inner;
        float outer;
        float x;
        float y;
        double rads;
        float text;
        int angleInt;
        // There are 19 ticks, 0 to 180 in steps of 10. Using cos and sin of (π - angle) puts 0 at
        // the left end, 90 straight up and 180 at the right. At i = 9, the cosine is 0, so the
        // tick stands vertically above the centre.
        for (int majorTickCount = 19; i < majorTickCount; ++i) {
            angle = (double) i * (double) 10;
            rads = Math.toRadians(angle);
            inner = (float) 0.9 * radius;
            outer = radius * (float) 0.8;
            x = centerX;
            y = centerY;
            float posXInner = x + (float) Math.cos(Math.PI - rads) * inner;
            float posYInner = y - inner * (float) Math.sin(Math.PI - rads);
            float posXOuter = x + (float) Math.cos(Math.PI - rads) * radius;
            float posYOuter = y - radius * (float) Math.sin(Math.PI - rads);
            canvas.drawLine(posXInner, posYInner, posXOuter, posYOuter, tickPaint);
            // Every third tick gets a label, giving 0, 30 and so on up to 180. Labels sit at 0.8r
            // and are shifted down by a third of the text size so they centre roughly on the tick
            // line.
            if (i % 3 == 0) {
                text = x + (float) Math.cos(Math.PI - rads) * outer;
                float textY = y - outer * (float) Math.sin(Math.PI - rads) + textPaint.getTextSize() / 3;
                angleInt = (int) angle;
                canvas.drawText(angleInt + "", text, textY, textPaint);
            }
        }

        // The thinner width applies only to minor ticks. It is restored to 1 below so the next
        // frame's major ticks keep their width.
        tickPaint.setStrokeWidth(0.5f);

        // i from 0 to 36 covers 0 to 180 in steps of 5. Only odd i draw, giving 5, 15 up to 175
        // (18 ticks) and skipping positions the major ticks already hold.
        for (i = 0; i < 37; ++i) {
            if (i % 2 != 0) {
                angle = (double) i * (double) 5;
                rads = Math.toRadians(angle);
                inner = (float) 0.95 * radius;
                outer = radius;
                float x1 = centerX + (float) Math.cos(Math.PI - rads) * inner;
                float y1 = centerY - inner * (float) Math.sin(Math.PI - rads);
                float x2 = centerX + (float) Math.cos(Math.PI - rads) * outer;
                float y2 = centerY - outer * (float) Math.sin(Math.PI - rads);
                canvas.drawLine(x1, y1, x2, y2, tickPaint);
            }
        }

        tickPaint.setStrokeWidth(1f);
    }

    private final void drawNeedle(Canvas canvas) {
        // The needle uses the same angle mapping as the ticks, so it points at the tick for
        // sweepAngle.
        double rads = Math.toRadians(sweepAngle);
        float endX = centerX + radius * (float) Math.cos(Math.PI - rads);
        float endY = centerY - radius * (float) Math.sin(Math.PI - rads);
        canvas.drawLine(centerX, centerY, endX, endY, needlePaint);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);

        // From 180 (left end) the clockwise sweep rises toward the top. A small arc at 0.3r
        // therefore ends at 180 + sweepAngle, the same direction as the needle.
        float startAngle = 180f;
        float sweep = sweepAngle;
        float rect = radius * 0.3f;
        canvas.drawArc(centerX - rect, centerY - rect, centerX + rect, centerY + rect, startAngle, sweep, false, paint);
    }

    /**
     * Only one listener is held, and a new one replaces the old.
     */
    public final void setOnAngleChangeListener(@NonNull2 Function1<? super Float, Unit> listener) {
        Checks.checkNotNullParameter(listener, decodeString(new byte[]{},
                new byte[]{}));
        angleListener = listener;
    }

    public final void setMeasuringMode(boolean enabled) {
        measuringMode = enabled;
        invalidate();
    }


    @Override
    public boolean onTouchEvent(@NonNull2 MotionEvent event) {
        Checks.checkNotNullParameter(event, decodeString(new byte[]{},
                new byte[]{}));
        if (!measuringMode) {
            return false;
        } else {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Every other action goes to the base
            // View.
            if (action != 0 && action != 2) {
                return super.onTouchEvent(event);
            } else {
                // The vector runs from the touch to the centre, so atan2 measures from the left
                // end. A touch left of centre gives (+, 0) and 0°, one above gives 90°, and one to
                // the right gives 180°.
                double x = centerX - event.getX();
                double y = centerY - event.getY();

                double a = Math.atan2(y, x);
                float degrees = (float) Math.toDegrees(a);
                // atan2 returns (-180, 180]. A touch below-left yields -45, which becomes 315 and
                // then clamps to 0. A touch below-right yields -135, which becomes 225 and then
                // clamps to 180.
                if (degrees < 0f) {
                    degrees += 360f;
                }
                if (degrees > 180f) {
                    // below the baseline: the nearer end, 0 on the left, 180 on the right
                    degrees = degrees < 270f ? 180f : 0f;
                }

                sweepAngle = degrees;
                // The listener receives the same clamped value that was just stored.
                Function1<? super Float, Unit> listener = angleListener;
                if (listener != null) {
                    listener.invoke(degrees);
                }

                invalidate();
                // Consuming ACTION_DOWN keeps the gesture with this view, so the move events that
                // follow keep arriving.
                return true;
            }
        }
    }

    /**
     * The input array is XORed in place, so the caller's bytes are overwritten.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decoded = xorBytes(encrypted, key);
        return new String(decoded, java.nio.charset.StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;
        int k = 0;

        // The name lengths cancel, leaving data.length as the bound. i advances in the body while
        // k advances in the header.
        for (int length = data.length + ProtractorView.class.getName().length() - ProtractorView.class.getName().length(); i < length; k++) {
            if (k >= key.length) {
                k = 0;
            }

            data[i] = (byte) (data[i] ^ key[k]);
            i++;
        }

        return data;
    }
}
