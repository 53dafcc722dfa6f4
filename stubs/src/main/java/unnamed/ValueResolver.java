package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

/** Stand-in: com.airbnb.lottie.value.LottieValueCallback as a keyframe animation calls it (getValueInternal, called resolveValue here); hands on to it. */
public class ValueResolver<T> extends LottieValueCallback<T> {
    public T resolveValue(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValueInternal(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    }
}
