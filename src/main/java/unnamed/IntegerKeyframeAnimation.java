package unnamed;

import java.util.List;

/**
 * 整数关键帧动画类
 * <p>
 * 该类继承自 {@link KeyframeAnimationBase}，专门用于在动画关键帧之间进行整数类型的插值，
 * 支持默认插值或自定义 {@link FrameValueCallback} 的插值逻辑。
 * </p>
 *
 * <ul>
 *     <li>支持整数值的动画过渡</li>
 *     <li>可通过 {@link FrameValueCallback} 自定义插值逻辑</li>
 * </ul>
 *
 * @see KeyframeAnimationBase
 * @see FrameValueCallback
 */
public class IntegerKeyframeAnimation extends KeyframeAnimationBase {

    /**
     * 构造函数：初始化整数动画
     *
     * @param keyframes 动画关键帧列表，每个关键帧为 {@link AnimationKeyframe}
     */
    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    /**
     * 核心插值逻辑：根据插值比例计算当前帧的整数值
     *
     * @param keyframe      当前执行插值的关键帧（起始帧和结束帧）
     * @param keyframeProgress 插值比例，范围 0.0~1.0
     * @return 当前关键帧进度对应的整数值
     * @throws IllegalStateException 当关键帧的起始值或结束值为 null 时抛出
     */
    public int getIntValue(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        // 检查关键帧的起始值和结束值是否合法
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // 如果存在自定义插值器，使用自定义插值计算
        Integer value;
        if (valueCallback != null
                && (value = (Integer) valueCallback.resolveValue(
                keyframe.startFrame,      // 起始帧
                keyframe.endFrame,       // 结束帧
                keyframe.startValue,    // 起始值
                keyframe.endValue, // 结束值
                keyframeProgress,              // 插值比例
                getLinearKeyframeProgress(),              // 线性关键帧进度
                getProgress()                 // 整体进度
        )) != null) {
            // 若自定义插值器返回有效值，直接返回
            return value;
        }

        // 默认插值：根据进度在起始值和结束值之间计算
        return IntInterpolator.interpolate(
                MathUtil.clamp(keyframeProgress, 0, 1), // 限制进度在 0~1 之间
                keyframe.startValue,  // 起始值
                keyframe.endValue // 结束值
        );
    }

    /**
     * 适配父类泛型方法：调用自定义插值逻辑
     *
     * @param keyframe        当前关键帧段
     * @param percentageKeyframeProgress  插值比例
     * @return 当前关键帧进度对应的值
     */
    @Override
    public Object getValue(AnimationKeyframe keyframe, float percentageKeyframeProgress) {
        return getIntegerValue(keyframe, percentageKeyframeProgress);
    }

    /**
     * 获取当前动画进度对应的整数值：基于当前关键帧段和进度计算
     *
     * @return 当前帧对应的整数值
     */
    public int getCurrentIntValue() {
        return getIntValue(getCurrentKeyframe(), getKeyframeProgress());
    }

    /**
     * 适配父类泛型方法：调用整数值插值逻辑
     *
     * @param keyframe        关键帧段
     * @param percentageKeyframeProgress 插值比例
     * @return 插值后的 Integer 对象（包装类型）
     */
    public Integer getIntegerValue(AnimationKeyframe<Integer> keyframe, float percentageKeyframeProgress) {
        return getIntValue(keyframe, percentageKeyframeProgress);
    }
}
