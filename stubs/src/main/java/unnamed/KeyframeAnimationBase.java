package unnamed;

import java.util.List;

/** Stand-in: com.airbnb.lottie.animation.keyframe.KeyframeAnimation (keyframes of one type) under the renamed name the code uses. */
public abstract class KeyframeAnimationBase<T> extends KeyframeAnimation<T, T> {
    protected KeyframeAnimationBase(List<? extends AnimationKeyframe<T>> keyframes) {
        super(keyframes);
    }
}
