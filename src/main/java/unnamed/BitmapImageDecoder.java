/*
 * Decodes an InputStream into a Bitmap resource on API 28 and later. It turns the stream into a
 * ByteBuffer, wraps that buffer as an ImageDecoder source, and passes it to a shared helper along
 * with the requested size and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.Resource;

@RequiresApi(api = 28)
public final class BitmapImageDecoder implements ResourceDecoder<InputStream, Bitmap> {

    public final BitmapDecodeHelper sourceDecoder = new BitmapDecodeHelper();


    @Override
    public boolean handles(@NonNull InputStream source, @NonNull LoadOptions options) throws IOException {
        // It accepts every stream without looking at its content, so a bad image only fails later,
        // inside decode.
        return true;
    }


    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull LoadOptions options)
            throws IOException {
        ByteBuffer byteBuffer = ByteBufferHelper.fromStream(source);
        ImageDecoder.Source imageSource = ImageDecoder.createSource(byteBuffer);
        return sourceDecoder.decode(imageSource, width, height, options);
    }
}
