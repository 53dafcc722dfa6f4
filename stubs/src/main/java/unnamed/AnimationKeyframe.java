package unnamed;

/** Stand-in: com.airbnb.lottie.value.Keyframe (start/end value and frame) under the renamed name the code uses. */
public class AnimationKeyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startFrame;
    public final Float endFrame;

    public AnimationKeyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
