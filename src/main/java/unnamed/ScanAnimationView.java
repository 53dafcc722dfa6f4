/*
 * Spins one image inside an inflated layout by adding to a shared rotation angle on every frame of
 * two linear ValueAnimators. The six-second spin animator repeats without end and adds a fixed
 * step. The three-second pulse animator is started by startScanning, adds a step chosen by
 * fastSpin, and reruns itself each time it ends while scanning is true. Once scanning is cleared,
 * the pulse finishes its current cycle, tells the ScanListener the scan stopped and starts the
 * spin animator. A static helper XORs byte arrays and reads the result as UTF-8 text.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;

public final class ScanAnimationView extends FrameLayout {
    // XORs a in place with b, repeating b as often as needed
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int l1 = a.length;
        int l2 = b.length;
        // ll always equals a.length because the class-name length is added and then subtracted, so
        // each byte of a is visited exactly once.
        int ll = (l1 + ScanAnimationView.class.getName().length()) - ScanAnimationView.class.getName().length();
        int i = 0;
        int j = 0;
        while (i < ll) {
            // j wraps past the end of b: for a b of length 3 and an a of length 5, b is read at
            // indexes 0, 1, 2, 0, 1. If b is empty and a is not, reading b[0] throws
            // ArrayIndexOutOfBoundsException.
            if (j >= l2) j = 0;
            a[i] ^= b[j];
            i++;
            j++;
        }
        return a;
    }
    
    public static String xorDecodeToString(byte[] a, byte[] b) {
        // The caller's array a is changed as well, so a caller that reuses it afterwards sees the
        // XORed bytes.
        byte[] r = xorBytes(a, b);
        return new String(r, StandardCharsets.UTF_8);
    }
    private final View contentView;
    /**
     * Angle in degrees, kept in [0, 360). Both update callbacks write it, so while both animators
     * run their steps add up.
     */
    private float rotation;
    @MaybeNull
    private ScanListener listener;
    private boolean fastSpin;
    /**
     * Read each time the pulse ends: true reruns the pulse, false ends the scan.
     */
    private boolean scanning;
    @NeverNull
    private ValueAnimator rotateAnimator;
    @NeverNull
    private ValueAnimator pulseAnimator;
    private final void updateRotation(ImageView imageView, ValueAnimator animation) {
        // The step is counted per frame, not per unit of time, and the animator's 0-to-1 value is
        // ignored. Each update adds 6.0012f / 2 = 3.0006 degrees, so 358.5 becomes 361.5006 % 360
        // = 1.5006.
        this.rotation = (rotation + 6.0012f / 2F) % 360F;
        if (imageView != null) {
            imageView.setRotation(rotation);
        }
    }
    // while pulsing, the spin runs at full step when fastSpin is set, else at half step
    private final void updatePulseRotation(ImageView imageView, ValueAnimator animation) {
        // If the spin animator is also running, the two callbacks together add 6.0012 or 9.0018
        // degrees per frame.
        this.rotation = (rotation + (!fastSpin ? 6.0012f / 2F : 6.0012f)) % 360F;
        if (imageView != null) {
            imageView.setRotation(rotation);
        }
    }
    public ScanAnimationView(@NeverNull Context context, @MaybeNull AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate adds the layout's children to this FrameLayout and
        // returns this view, so findViewById searches those children.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_scan_animation, this, true);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.scan_image);
        ValueAnimator rotate = ValueAnimator.ofFloat(0.0F, 1F);
        this.rotateAnimator = rotate;
        this.rotateAnimator.setDuration(6000L);
        // -1 is ValueAnimator.INFINITE, so the spin repeats until it is cancelled.
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addUpdateListener(
        (it) -> updateRotation(imageView, it));

        ValueAnimator pulse = ValueAnimator.ofFloat(0.0F, 1F);
        this.pulseAnimator = pulse;
        this.pulseAnimator.setDuration(3000L);
        // No repeat count is set: the pulse runs once per start and is run again from its end
        // listener.
        this.pulseAnimator.setInterpolator(new LinearInterpolator());
        this.pulseAnimator.addUpdateListener(
        (it) -> updatePulseRotation(imageView, it));

        this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@MaybeNull Animator animation) {
                // Checked at the end of each cycle, so stopScanning only takes effect after the
                // current three-second pulse finishes.
                if (scanning) {
                    pulseAnimator.start();
                } else {
                    pulseAnimator.cancel();
                    invalidate();
                    ScanAnimationView.ScanListener scanListener = listener;
                    if (scanListener != null) {
                        scanListener.onScanStop();
                    }
                    rotateAnimator.start();
                }

            }
        });
    }
    /**
     * Repeats the two-argument constructor's setup with a default style attribute added; a change
     * to that setup has to be made in all three constructors.
     */
    public ScanAnimationView(@NeverNull Context context, @MaybeNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_scan_animation, this, true);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.scan_image);
        ValueAnimator rotate = ValueAnimator.ofFloat(0.0F, 1F);
        this.rotateAnimator = rotate;
        this.rotateAnimator.setDuration(6000L);
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addUpdateListener(
        (it) -> updateRotation(imageView, it));

        ValueAnimator pulse = ValueAnimator.ofFloat(0.0F, 1F);
        this.pulseAnimator = pulse;
        this.pulseAnimator.setDuration(3000L);
        this.pulseAnimator.setInterpolator(new LinearInterpolator());
        this.pulseAnimator.addUpdateListener(
        (it) -> updatePulseRotation(imageView, it));
        this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@MaybeNull Animator animation) {
                if (scanning) {
                    pulseAnimator.start();
                } else {
                    pulseAnimator.cancel();
                    invalidate();
                    ScanAnimationView.ScanListener scanListener = listener;
                    if (scanListener != null) {
                        scanListener.onScanStop();
                    }

                    rotateAnimator.start();
                }

            }
        });
    }

    public ScanAnimationView(@NeverNull Context context) {
        super(context);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_scan_animation, this, true);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.scan_image);
        ValueAnimator rotate = ValueAnimator.ofFloat(0.0F, 1F);
        this.rotateAnimator = rotate;
        this.rotateAnimator.setDuration(6000L);
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addUpdateListener(
        (it) -> updateRotation(imageView, it));
        ValueAnimator pulse = ValueAnimator.ofFloat(0.0F, 1F);
        this.pulseAnimator = pulse;
        this.pulseAnimator.setDuration(3000L);
        this.pulseAnimator.setInterpolator(new LinearInterpolator());
        this.pulseAnimator.addUpdateListener(
        (it) -> updatePulseRotation(imageView, it));
        this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@MaybeNull Animator animation) {
                if (scanning) {
                    pulseAnimator.start();
                } else {
                    pulseAnimator.cancel();
                    invalidate();
                    ScanAnimationView.ScanListener scanListener = listener;
                    if (scanListener != null) {
                        scanListener.onScanStop();
                    }
                    rotateAnimator.start();
                }
            }
        });
    }
    public final void stopScanning() {
        // Only clears the flag; the running pulse continues until its end listener sees the flag
        // and reports onScanStop.
        scanning = false;
    }
    public final void startRotating(boolean speedUp, boolean reset) {
        // The flag is stored even if the spin is already running, and it takes effect on the next
        // pulse frame.
        fastSpin = speedUp;
        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    public final void startScanning() {
        scanning = true;
        // onScanStart fires only when the pulse was idle. A call made while the pulse is running
        // just keeps scanning true, so the pulse reruns.
        if (!pulseAnimator.isRunning()) {
            pulseAnimator.start();
            ScanAnimationView.ScanListener scanListener = listener;
            if (scanListener != null) {
                scanListener.onScanStart();
            }
        }
    }

    // the spin repeats without end: it stops with the view (scanning off first, or the pulse's end would restart it)
    @Override
    protected void onDetachedFromWindow() {
        scanning = false;
        pulseAnimator.cancel();
        // Cancelling a running pulse calls its end listener, which, with scanning false, reports
        // onScanStop and starts the spin. That is why the spin is cancelled after the pulse.
        rotateAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public final void setScanListener(@MaybeNull ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Called when startScanning starts an idle pulse, and when the pulse ends with scanning off.
     */
    public interface ScanListener {
        void onScanStop();
        void onScanStart();
    }
}
