package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/** Stand-in: dp to px conversion (blankj utilcode SizeUtils.dp2px) under the renamed name the code uses. */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dp(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
