/*
 * Draws a square gauge: an outer ring, a small fixed circle at the center and a filled dot placed
 * from two offsets. Each setter clamps its offset to plus or minus 10000 and redraws. onDraw maps
 * each offset linearly to pixels and then pulls the dot back toward the center so it stays inside
 * a fixed radius.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenvezo.entsearch.R;

public class LevelMeasureView extends View {

    private final Paint ringPaint = new Paint();
    private final Paint dotPaint = new Paint();
    private final int startDegree = -1;
    private final float dotRadiusFactor = 3;
    private int offsetDegreeX = 0;
    private int offsetDegreeY = 0;
    /**
     * Full-scale offset; a clamped value of plus or minus this reaches the edge of the mapped
     * span.
     */
    private final int degreeLimit = 10000;
    private final float ringWidth;
    private final float strokeWidth;
    private int ringColor;

    public LevelMeasureView(Context context) {
        this(context, null);
    }

    public LevelMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ringWidth = dpToPx(context, 8);
        strokeWidth = dpToPx(context, 1);
        ringColor = context.getColor(R.color.level_measure);

        initPaints();
    }

    private float degreeToPosition(int degree, float centerPoint) {
        // Example: width 400 and ringWidth 8 give center 200 and span 168, so degree 5000 maps to
        // 284.
        return centerPoint + ((float) degree / degreeLimit) * (centerPoint - (ringWidth * 4));
    }

    private float dpToPx(Context context, int dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    private float[] computeDotPosition(float center, float targetX, float targetY) {
        float dx = targetX - center;
        float dy = targetY - center;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        // Same example: 200 - 32 - 24 = 144. Offsets (10000, 10000) target (368, 32), 237.6 away,
        // so scale 0.606 moves the dot to about (301.8, 98.2).
        float maxDistance = center - (4 * ringWidth) - (dotRadiusFactor * ringWidth);

        if (distance > maxDistance) {
            float scale = maxDistance / distance;
            return new float[]{
                    center + dx * scale,
                    center + dy * scale
            };
        }
        return new float[]{targetX, targetY};
    }

    private void initPaints() {
        // Configuración de la pintura para el anillo principal
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringWidth);

        // Configuración de la pintura para el punto
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(ringColor);
    }

    private int clampDegree(int degree) {
        final int min = -degreeLimit;
        return Math.min(degreeLimit, Math.max(min, degree));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dibuja el anillo exterior
        float centerPoint = getWidth() / 2f;
        // Subtracting the stroke width keeps the ring's outer edge inside the view, because the
        // stroke is centered on the radius.
        float innerRadius = (getWidth() - ringWidth) / 2;
        // Reset on every draw because the center circle below narrows the same paint.
        ringPaint.setStrokeWidth(ringWidth);
        canvas.drawCircle(centerPoint, centerPoint, innerRadius, ringPaint);

        // Dibuja el círculo pequeño en el centro
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ringColor);
        canvas.drawCircle(centerPoint, centerPoint, ringWidth * 4, ringPaint);

        // Calcula la posición del punto dentro del anillo y lo dibuja
        float dotX = degreeToPosition(offsetDegreeX, centerPoint);
        // Y is negated so a positive offset moves the dot up, since canvas y grows downward.
        float dotY = degreeToPosition(-offsetDegreeY, centerPoint);
        float[] position = computeDotPosition(centerPoint, dotX, dotY);
        canvas.drawCircle(position[0], position[1], ringWidth * dotRadiusFactor, dotPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller of the two spec sizes whatever the spec mode.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public void setOffsetDegreeX(int newDegree) {
        // Clamped so degreeToPosition never goes past the ends of its span.
        this.offsetDegreeX = clampDegree(newDegree);
        invalidate();
    }

    public void setOffsetDegreeY(int newDegree) {
        this.offsetDegreeY = clampDegree(newDegree);
        invalidate();
    }
}
