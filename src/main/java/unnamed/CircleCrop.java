/*
 * Glide bitmap transformation that crops to a circle through TransformHelper.circleCrop; equals
 * and hashCode make every instance count as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleCrop extends Transformation {
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    public static final int VERSION = 1;
    /**
     * These bytes alone feed updateDiskCacheKey, so changing ID changes the disk cache key for
     * every image using this crop.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Keys.CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformHelper.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
