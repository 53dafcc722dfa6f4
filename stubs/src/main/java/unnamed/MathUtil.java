package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

/** Stand-in: com.airbnb.lottie.utils.MiscUtils.clamp under the renamed name the code uses; hands on to it. */
public final class MathUtil {
    private MathUtil() {
    }

    public static float clamp(float value, float min, float max) {
        return MiscUtils.clamp(value, min, max);
    }
}
