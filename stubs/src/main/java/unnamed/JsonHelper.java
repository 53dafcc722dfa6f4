package unnamed;

import com.blankj.utilcode.util.GsonUtils;

/** Stand-in: blankj utilcode's GsonUtils under a renamed name; hands on to GsonUtils.fromJson. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
