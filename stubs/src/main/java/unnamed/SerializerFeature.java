package unnamed;

/** Stand-in: com.alibaba.fastjson.serializer.SerializerFeature (the features the code reads; each a bit of a mask). */
public enum SerializerFeature {
    WriteClassName,
    WriteNullListAsEmpty,
    WriteNullNumberAsZero,
    PrettyFormat,
    DisableCircularReferenceDetect,
    BrowserCompatible;

    public final int mask = 1 << ordinal();

    public static boolean isEnabled(int features, SerializerFeature feature) {
        return (features & feature.mask) != 0;
    }

    public static boolean isEnabled(int features, int moreFeatures, SerializerFeature feature) {
        return ((features | moreFeatures) & feature.mask) != 0;
    }
}
