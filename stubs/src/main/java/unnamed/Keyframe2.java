package unnamed;

/** Stand-in: com.airbnb.lottie.value.Keyframe under another renamed name; it extends the one stand-in for it. */
public class Keyframe2<T> extends AnimationKeyframe<T> {
    public Keyframe2(T startValue, T endValue, float startFrame, Float endFrame) {
        super(startValue, endValue, startFrame, endFrame);
    }
}
