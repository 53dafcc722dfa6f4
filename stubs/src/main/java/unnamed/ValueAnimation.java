package unnamed;

/** Stand-in: com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation (its current value) under another renamed name. */
public abstract class ValueAnimation<K, A> {
    public abstract A getValue();
}
