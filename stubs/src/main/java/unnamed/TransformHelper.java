package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Stand-in: com.bumptech.glide.load.resource.bitmap.TransformationUtils under the renamed name the code uses; hands on to it. */
public final class TransformHelper {
    private TransformHelper() {
    }

    public static Bitmap circleCrop(BitmapPool pool, Bitmap toTransform, int width, int height) {
        return TransformationUtils.circleCrop(pool, toTransform, width, height);
    }
}
