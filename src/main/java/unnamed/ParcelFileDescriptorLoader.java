/*
 * Deprecated loader for ParcelFileDescriptor models. It hands a bitmap pool and a new default
 * factory to ModelLoaderBase. The Context form takes Glide's shared pool.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

@Deprecated
public class ParcelFileDescriptorLoader extends ModelLoaderBase<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(BitmapPool bitmapPool) {
        super(bitmapPool, new ModelLoaderBase.ModelLoaderFactory());
    }

    public ParcelFileDescriptorLoader(Context context) {
        this(com.bumptech.glide.Glide.get(context).getBitmapPool());
    }
}
