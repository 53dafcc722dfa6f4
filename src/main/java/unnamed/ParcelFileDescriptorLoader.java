package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class ParcelFileDescriptorLoader extends ModelLoaderBase<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(BitmapPool bitmapPool) {
        super(bitmapPool, new ModelLoaderBase.ModelLoaderFactory());
    }

    public ParcelFileDescriptorLoader(Context context) {
        this(com.bumptech.glide.Glide.get(context).getBitmapPool());
    }
}
