package unnamed;

import android.media.MediaMetadataRetriever;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Stand-in: com.bumptech.glide.load.resource.bitmap.VideoDecoder (a frame decoder over a bitmap pool and a retriever factory) under the renamed name the code uses. */
public class ModelLoaderBase<T> {
    public final BitmapPool bitmapPool;
    public final ModelLoaderFactory factory;

    public ModelLoaderBase(BitmapPool bitmapPool, ModelLoaderFactory factory) {
        this.bitmapPool = bitmapPool;
        this.factory = factory;
    }

    /** Stand-in: VideoDecoder.MediaMetadataRetrieverFactory. */
    public static class ModelLoaderFactory {
        public MediaMetadataRetriever build() {
            return new MediaMetadataRetriever();
        }
    }
}
