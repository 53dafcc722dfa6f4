package unnamed;

import android.content.Context;

/** Stand-in: a size helper (pixels to dp) under the renamed name the code uses. */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static int toDistance(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + (px >= 0 ? 0.5f : -0.5f));
    }
}
