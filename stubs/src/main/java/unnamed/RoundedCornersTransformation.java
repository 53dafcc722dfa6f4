package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Stand-in: Glide's RoundedCorners transformation (com.bumptech.glide.load.resource.bitmap.RoundedCorners, a final
 * class) under the renamed name the code uses; rounds the corners with Glide's own TransformationUtils.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The disk cache key uses this class's name, not Glide's RoundedCorners id, so cached results
     * differ.
     */
    private static final byte[] ID_BYTES = RoundedCornersTransformation.class.getName().getBytes(CHARSET);
    private final int roundingRadius;

    /**
     * Accepts any radius; Glide's RoundedCorners throws IllegalArgumentException unless the radius
     * is greater than 0.
     */
    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return RoundedCornersTransformation.class.getName().hashCode() * 31 + roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
