package unnamed;

/** Stand-in: com.airbnb.lottie.value.LottieFrameInfo (of a float property) under the renamed name the code uses. */
public class PropertyContext {
    private final float startValue;
    private final float endValue;
    private final float fraction;

    public PropertyContext(float startValue, float endValue, float fraction) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.fraction = fraction;
    }

    public float getStartValue() {
        return startValue;
    }

    public float getEndValue() {
        return endValue;
    }

    /** The interpolated keyframe progress. */
    public float getFraction() {
        return fraction;
    }
}
