package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import com.bumptech.glide.load.engine.Resource;
import java.io.IOException;

/** Stand-in: com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder (decodes an ImageDecoder source to the requested size). */
public final class BitmapDecodeHelper {
    public Resource<Bitmap> decode(ImageDecoder.Source source, int width, int height, LoadOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            // Stretches the bitmap to exactly width by height and ignores the options, unlike
            // Glide, which sizes it through its downsample strategy.
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return new SimpleResource<>(bitmap);
    }
}
