package unnamed;

/** Stand-in: the opacity animation of a layer's transform (TransformKeyframeAnimation.getOpacity) under the renamed name the code uses; null when the layer has none. */
public final class OpacityHolder {
    private static ValueAnimation<Integer, Integer> opacity;

    private OpacityHolder() {
    }

    public static ValueAnimation<Integer, Integer> getOpacity() {
        return opacity;
    }

    public static void setOpacity(ValueAnimation<Integer, Integer> animation) {
        opacity = animation;
    }
}
