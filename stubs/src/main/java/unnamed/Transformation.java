package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Stand-in: com.bumptech.glide.load.resource.bitmap.BitmapTransformation under the renamed name the code uses. */
public abstract class Transformation extends BitmapTransformation {
}
