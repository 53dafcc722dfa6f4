package unnamed;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in: a factory of Glide RequestOptions (com.bumptech.glide.request.RequestOptions) under the renamed name the code uses: the circle-cropped image options. */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static RequestOptions create() {
        return RequestOptions.circleCropTransform();
    }
}
