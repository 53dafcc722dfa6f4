package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

/** Stand-in: com.airbnb.lottie.utils.MiscUtils.lerp under the renamed name the code uses; hands on to it. */
public final class Interpolator2 {
    private Interpolator2() {
    }

    public static float interpolate(float start, float end, float fraction) {
        return MiscUtils.lerp(start, end, fraction);
    }
}
