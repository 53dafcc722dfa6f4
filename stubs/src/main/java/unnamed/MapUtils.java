package unnamed;

import java.util.Map;

import kotlin.jvm.internal.TypeIntrinsics;

/** Stand-in: kotlin.jvm.internal.TypeIntrinsics' map cast (asMutableMap) under the renamed name the code uses. */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> entries(Map<K, V> map) {
        return TypeIntrinsics.asMutableMap(map);
    }
}
