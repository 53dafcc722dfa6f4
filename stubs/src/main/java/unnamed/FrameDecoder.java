package unnamed;

import java.util.List;

/** Stand-in: com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation (holds each keyframe's value until the next) under the renamed name the code uses. */
public class FrameDecoder extends KeyframeAnimationBase<Value> {
    public FrameDecoder(List<Keyframe2<Value>> keyframes) {
        super(keyframes);
    }

    @Override
    public Value getValue(AnimationKeyframe<Value> keyframe, float keyframeProgress) {
        return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
