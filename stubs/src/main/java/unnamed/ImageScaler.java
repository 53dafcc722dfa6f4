package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/** Stand-in: a bundle of blankj utilcode image and size helpers (ImageUtils, ScreenUtils, SizeUtils) under the renamed name the code uses. */
public final class ImageScaler {
    public static final ImageScaler INSTANCE = new ImageScaler();

    private ImageScaler() {
    }

    /** The drawable as a bitmap (ImageUtils.drawable2Bitmap). */
    public Bitmap toBitmap(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }

    /** The screen width in px (ScreenUtils.getScreenWidth). */
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /** {@code dp} in px (SizeUtils.dp2px). */
    public int scaleDimension(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** The bitmap scaled to the size given (ImageUtils.scale). */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return ImageUtils.scale(bitmap, newWidth, newHeight);
    }
}
