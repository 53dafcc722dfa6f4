/*
 * Sweeps a grey-white-grey highlight across a text view's glyphs. onSizeChanged builds a gradient
 * as wide as the view, once, and sets it as the text paint's shader; before that, onDraw draws
 * plain text. Each onDraw shifts the gradient a fifth of that width and schedules another draw 200
 * ms later, so the sweep keeps repeating.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

public class ShiningFontView extends androidx.appcompat.widget.AppCompatTextView {

    private LinearGradient shiningGradient;
    private Matrix shiningMatrix;

    private int textWidth = 0;
    private int translateValue;

    private Paint paint;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shiningMatrix != null) {
            translateValue += textWidth / 5;
            // Wraps the sweep: with width 500 the offset steps 100 up to 1000, then 1100 resets it
            // to -500 so the highlight re-enters from the left.
            if (translateValue > 2 * textWidth)
                translateValue= - textWidth;
            shiningMatrix.setTranslate(translateValue, 0);
            shiningGradient.setLocalMatrix(shiningMatrix);
            postInvalidateDelayed(200);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // If the measured width is 0, textWidth stays 0 and a later size change tries again; once
        // set, later changes keep the first gradient.
        if (textWidth == 0 && (textWidth = getMeasuredWidth()) > 0) {
            paint = getPaint();
            shiningGradient = new LinearGradient(0, 0, textWidth, 0,
                    new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                    null,
                    Shader.TileMode.CLAMP);
            paint.setShader(shiningGradient);
            shiningMatrix = new Matrix();
        }
    }
}
