/*
 * Draws a white light bitmap that sweeps from left to right across the button, clipped by a mask
 * the size of the view. The constructors call init, which loads the light bitmap. onSizeChanged
 * scales it to the view height and builds the mask and sweep distance. startShineAnimation runs a
 * looping 1450 ms animator whose updates move shineOffset and redraw, and onDraw combines shine
 * and mask in an offscreen layer. Touch state is sampled at each repeat to pick the blend mode,
 * and stopShineAnimation only clears a flag that the repeat listener later acts on.
 */
package com.zenvezo.entsearch.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;

import unnamed.ImageScaler;
import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.NullChecks;

public final class FlashButton extends AppCompatButton {
    /**
     * -1 equals ValueAnimator.INFINITE; it is read only when startShineAnimation builds the
     * animator, so later changes do not affect a running shine.
     */
    private int repeatCount = -1;
    /**
     * Blocks a second start and gates drawing; once cleared, the running animator cancels itself
     * at its next repeat.
     */
    private boolean animating;
    private boolean pressed;
    @NeverNull
    private final Paint paint = new Paint();
    /**
     * X position of the shine's left edge; minus its width places it just off the left side.
     */
    private float shineOffset;
    @NeverNull
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Bitmap maskBitmap;
    private float sweepDistance;
    private Bitmap sourceBitmap;
    private ValueAnimator shineAnimator;

    public FlashButton(@NeverNull Context context) {
        super(context);
        NullChecks.checkNotNullParameter(context, decode(new byte[0], new byte[0]));
        init(context);
    }

    public FlashButton(@NeverNull Context context, @MaybeNull AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter(context, decode(new byte[0], new byte[0]));
        init(context);
    }

    public FlashButton(
            @NeverNull Context context,
            @MaybeNull AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkNotNullParameter(context, decode(new byte[0], new byte[0]));
        init(context);
    }

    private final void init(Context context) {
        ImageScaler imageScaler = ImageScaler.INSTANCE;
        final Drawable drawable = context.getResources()
                .getDrawable(R.drawable.flash_light);
        NullChecks.checkNotNullExpressionValue(drawable, decode(new byte[0], new byte[0]));
        Bitmap bitmap = imageScaler.toBitmap(drawable);
        // A 1x1 fallback keeps the later width and height reads from failing when conversion
        // yields null.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            NullChecks.checkNotNullExpressionValue(bitmap, decode(new byte[0], new byte[0]));
        }
        sourceBitmap = bitmap;
        shineOffset = -sourceBitmap.getWidth();
        paint.setAntiAlias(true);
        // -1 is opaque white, so the mask rectangle filled with this paint comes out fully opaque.
        paint.setColor(-1);
    }

    // The shine sweeps during the first part of each cycle and rests for the remainder.
    private static final void updateShine(FlashButton button, ValueAnimator it) {
        NullChecks.checkNotNullParameter(button, decode(new byte[0], new byte[0]));
        // 0.31034482 times 3.2222223 is about 1, so offset runs from minus width to about
        // sweepDistance minus width; with shine width 40 and view width 200, sweepDistance is 280
        // and the shine ends near x 240, past the right edge, where it stays until the restart.
        if (it.getAnimatedFraction() < 0.31034482f) {
            button.shineOffset = ((-button.sourceBitmap.getWidth()) + (button.sweepDistance * it.getAnimatedFraction()) * 3.2222223f);
            button.invalidate();
        }
    }


    public final int getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void startShineAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        // A previous animator can still be running after a stop, because it only cancels at its
        // next repeat.
        if (shineAnimator != null) {
            shineAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        shineAnimator = animator;
        animator.addUpdateListener((ValueAnimator it) -> {
            FlashButton.updateShine(FlashButton.this, it);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private static final void cancelAnimator(Animator it) {
                NullChecks.checkNotNullParameter(it, decode(new byte[0], new byte[0]));
                it.cancel();
            }

            @Override
            public void onAnimationRepeat(@NeverNull Animator it) {
                NullChecks.checkNotNullParameter(it, decode(new byte[0], new byte[0]));
                if (!animating) {
                    // Posted rather than called inline, so the cancel runs after this repeat
                    // callback has returned.
                    FlashButton.this.post(() -> cancelAnimator(it));
                    return;
                }
                // Press state is sampled only here, so a press changes the look from the next
                // cycle onward.
                xfermode = new PorterDuffXfermode(
                        pressed ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN);
            }
        });
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1450L).setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public final void stopShineAnimation() {
        animating = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShineAnimation();
        if (shineAnimator != null) {
            shineAnimator.cancel();
        }
    }

    @Override
    public void onDraw(@NeverNull Canvas canvas) {
        NullChecks.checkNotNullParameter(canvas, decode(new byte[0], new byte[0]));
        super.onDraw(canvas);
        if (!animating || maskBitmap == null) {
            return;
        }
        // 31 is Canvas.ALL_SAVE_FLAG; the offscreen layer makes the xfermode act only against the
        // shine, not the text and background drawn by super.
        int saveState = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), paint, 31);
        canvas.drawBitmap(sourceBitmap, shineOffset, 0.0F, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveState);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            ImageScaler imageScaler = ImageScaler.INSTANCE;
            // Scaling happens only within these size limits; otherwise maskBitmap may stay null
            // and nothing is drawn.
            if (w <= imageScaler.getMaxWidth() &&
                    h <= imageScaler.scaleDimension(100.0F)) {
                float scaleFactor = (float) h / sourceBitmap.getHeight();
                // Example: shine height 20 and view height 80 give factor 4, so width 40 becomes
                // 160; a factor above 5 skips the update.
                if (scaleFactor > 5.0F) return;
                sourceBitmap = imageScaler.scaleBitmap(
                        sourceBitmap,
                        (int) (sourceBitmap.getWidth() * scaleFactor),
                        h
                );
                sweepDistance = 2.0F * sourceBitmap.getWidth() + w;
                maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
                NullChecks.checkNotNullExpressionValue(maskBitmap, decode(new byte[0], new byte[0]));
                new Canvas(maskBitmap).drawRect(
                        new RectF(0.0F, 0.0F, (w), (h)),
                        paint
                );
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NeverNull MotionEvent event) {
        NullChecks.checkNotNullParameter(event, decode(new byte[0], new byte[0]));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private static byte[] xorBytes(byte[] value, byte[] key) {
        int i = 0;
        int j = 0;
        int valueSize = value.length;
        int keySize = key.length;
        while (i < (valueSize + FlashButton.class.getName().length() - FlashButton.class.getName().length())) {
            if (j >= keySize) {
                j = 0;
            }
            // XORs in place, cycling through the key, so the caller's array is modified.
            value[i] ^= key[j];
            i++;
            j++;
        }
        return value;
    }

    public static String decode(byte[] value, byte[] key) {
        value = xorBytes(value, key);
        return new String(value, StandardCharsets.UTF_8);
    }
}
