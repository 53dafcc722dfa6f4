/*
 * Draws a rotating arc over two concentric circles. Attaching to a window starts a repeating
 * main-thread Handler task that steps the arc's start angle and redraws, and detaching stops it.
 * startSpinning, stopSpinning and setIndicatorAngle drive the same state from outside. One Paint
 * serves all three strokes, so each draw helper sets its width and colour before drawing.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;

public class LightSensorView extends View {

    private final Paint strokePaint = new Paint();

    private final int circleColor = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
    private final int arcColor    = Color.parseColor(decodeString(new byte[]{},
            new byte[]{}));

    private final float hairlinePx;
    private final float strokeWidthPx;
    private final float innerRadiusPx;
    private final float outerRadiusPx;

    private float indicatorAngle = 0f;
    private boolean animating = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Advances the indicator by 8 degrees every 100 ms while animating.
    private final Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            // The modulo keeps the angle in [0, 360): 352 + 8 gives 360, which wraps to 0.
            indicatorAngle = (indicatorAngle + 8f) % 360f;
            invalidate();
            // The chain reposts only while the flag is set, and removeCallbacks in stopAnimation
            // drops any post already queued, so a stop ends the animation.
            if (animating) {
                handler.postDelayed(this, 100L);
            }
        }
    };

    public LightSensorView(Context context) {
        this(context, null);
    }

    public LightSensorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizes are converted once, at construction, from the display density: at density 2 they
        // come to 2, 12, 16 and 20 px.
        hairlinePx      = dpToPx(context, 1);
        strokeWidthPx   = dpToPx(context, 6);
        innerRadiusPx   = dpToPx(context, 8);
        outerRadiusPx   = dpToPx(context, 10);

        configurePaint();
    }

    private void configurePaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    private void startAnimation() {
        // The guard stops a second chain of posts from starting, which would double the step rate.
        if (!animating) {
            animating = true;
            handler.post(animationTask);
        }
    }

    private void stopAnimation() {
        animating = false;
        handler.removeCallbacks(animationTask);
    }

    public void startSpinning() {
        startAnimation();
    }

    public void stopSpinning() {
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        drawRing(canvas, cx, cy, innerRadiusPx, circleColor, 0f);

        // The outer ring takes the outer radius value as its stroke width, 10 dp.
        float circularStroke = outerRadiusPx;

        // The outer ring is shrunk by six stroke widths. At density 1 and width 200, r = (200 - 60
        // - 10) / 2 = 65.
        drawRing(canvas, cx, cy, circularStroke, circleColor, 6f * circularStroke);

        drawProgressArc(canvas, cx, cy);
    }

    private void drawRing(Canvas c, float cx, float cy, float strokePx, int color, float inset) {
        strokePaint.setStrokeWidth(strokePx);
        strokePaint.setColor(color);
        // A stroke is centred on the radius, so subtracting its width keeps the outer edge at
        // (width - inset) / 2. The radius depends on width only.
        float r = (getWidth() - inset - strokePx) / 2f;
        c.drawCircle(cx, cy, r, strokePaint);
    }

    private void drawProgressArc(Canvas c, float cx, float cy) {
        strokePaint.setStrokeWidth(strokeWidthPx);
        strokePaint.setColor(arcColor);
        // The arc's rectangle is inset six stroke widths on each side, 36 px at density 1. It
        // sweeps 120 degrees clockwise from indicatorAngle, in Canvas degrees measured from 3
        // o'clock.
        float inset = 6f * strokeWidthPx;
        c.drawArc(inset, inset, getWidth() - inset, getHeight() - inset,
                indicatorAngle, 120f, false, strokePaint);
    }

    private float dpToPx(Context c, int dp) {
        return dp * c.getResources().getDisplayMetrics().density;
    }

    public void setIndicatorAngle(float angleDegrees) {
        // Java's % keeps the sign: 400 becomes 40, and -30 stays -30.
        indicatorAngle = angleDegrees % 360f;
        invalidate();
    }

    /**
     * The input array is XORed in place, so the caller's bytes are overwritten by the decoded
     * ones.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decoded = xorBytes(encrypted, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The two name lengths cancel, so the loop runs once per data byte, and k wraps to reuse
        // the key.
        for (int i = 0, k = 0; i < data.length + LightSensorView.class.getName().length() - LightSensorView.class.getName().length(); i++, k++) {
            if (k >= key.length) k = 0;
            data[i] ^= key[k];
        }
        return data;
    }
}
