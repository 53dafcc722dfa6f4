package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Stand-in: Glide's CenterCrop transformation (com.bumptech.glide.load.resource.bitmap.CenterCrop) under the renamed name the code uses. */
public class CenterCropTransformation extends CenterCrop {
}
