package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

/** Stand-in: an int evaluator (android.animation.IntEvaluator's argument order) over com.airbnb.lottie.utils.MiscUtils.lerp. */
public final class IntInterpolator {
    private IntInterpolator() {
    }

    public static int interpolate(float fraction, int start, int end) {
        return MiscUtils.lerp(start, end, fraction);
    }
}
