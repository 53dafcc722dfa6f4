package unnamed;

import java.util.List;

/** Stand-in: com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation (keyframes, progress in frames, the current keyframe and its value). */
public abstract class KeyframeAnimation<K, A> {
    protected final List<? extends AnimationKeyframe<K>> keyframes;
    protected ValueResolver<A> valueCallback;
    private float progress;

    protected KeyframeAnimation(List<? extends AnimationKeyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float frame) {
        this.progress = frame;
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(ValueResolver<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The last keyframe that starts at or before the current frame (the first one before them all). */
    public AnimationKeyframe<K> getCurrentKeyframe() {
        AnimationKeyframe<K> current = keyframes.get(0);
        for (AnimationKeyframe<K> keyframe : keyframes) {
            if (keyframe.startFrame <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far the current frame is into the current keyframe, 0..1. */
    public float getLinearKeyframeProgress() {
        AnimationKeyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        return (progress - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
    }

    /** The keyframe progress after interpolation (linear here). */
    public float getKeyframeProgress() {
        return getLinearKeyframeProgress();
    }

    public abstract A getValue(AnimationKeyframe<K> keyframe, float keyframeProgress);

    public A getValue() {
        return getValue(getCurrentKeyframe(), getKeyframeProgress());
    }
}
