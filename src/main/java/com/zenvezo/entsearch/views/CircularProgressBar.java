/*
 * Draws a circular track, a progress arc over it starting at the top, and a text label centred in
 * the circle. Colours start from resources and can be changed through setters. Each setter stores
 * its value and invalidates, and onDraw reapplies the stored values on every pass.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenvezo.entsearch.R;

import unnamed.Nullable2;

public class CircularProgressBar extends View {

    private Paint arcPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private float progress; // 进度值 (0 到 1)
    private int progressColor;
    private int backgroundColor;
    private int textColor;
    private String content;
    private Rect textBounds;


    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The paints are created once here and reused on every draw; the round cap softens the arc's
     * ends.
     */
    private void init() {
        progressColor = getResources().getColor(R.color.mnnmMnmMmMmnmMnn);
        backgroundColor = getResources().getColor(R.color.iiIiIiiI1iiiI1iiI);
        textColor = getResources().getColor(R.color.nnNnNmnNmnNnnnNm);
        progress = 0f;
        content = "";

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // The radius is 80% of the smaller half-dimension. For a 200×100 view: cx 100, cy 50,
        // radius 40, stroke 4.
        float radius = Math.min(cx, cy) * 0.8f;

        // Colours and stroke widths are set again on each draw, so the setters only have to store
        // values.
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(radius * 0.1f);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);

        arcPaint.setColor(progressColor);
        arcPaint.setStrokeWidth(radius * 0.1f);
        // Starting at -90 degrees puts the arc's start at 12 o'clock. Progress 0.5 sweeps 180
        // degrees, to 6 o'clock. Progress is not clamped, so values above 1 draw a full circle.
        float sweepAngle = 360 * progress;
        canvas.drawArc(
                cx - radius, cy - radius, cx + radius, cy + radius,
                -90, sweepAngle, false, arcPaint
        );

        textPaint.setTextSize(radius * 0.6f);
        // The bounds are measured relative to the text baseline. Subtracting their exact centre
        // places the centre of the glyph box on the view's centre. A null content would throw
        // here.
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        float x = cx - textBounds.exactCenterX();
        float y = cy - textBounds.exactCenterY();
        canvas.drawText(content, x, y, textPaint);


    }

    /**
     * Overrides the View method without calling super, so this colours the ring track rather than
     * the view's background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Applied to the paint right away because onDraw never resets the text colour.
        textPaint.setColor(textColor);
        invalidate();
    }
}
