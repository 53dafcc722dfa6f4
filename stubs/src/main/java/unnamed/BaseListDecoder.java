package unnamed;

import java.util.List;

/** Stand-in: com.airbnb.lottie.model.animatable.BaseAnimatableValue (keyframes, and the animation made from them) under the renamed name the code uses. */
public abstract class BaseListDecoder<V, O> {
    public final List<Keyframe2<V>> keyframes;

    protected BaseListDecoder(List<Keyframe2<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract KeyframeAnimation<V, O> createDecoder();
}
