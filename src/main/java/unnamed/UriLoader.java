/*
 * Adapts a ModelLoader keyed by Uri to string models. Each string becomes a Uri, with absolute
 * paths and strings without a scheme becoming file URIs, and the wrapped loader builds the load
 * data. The three nested factories build this adapter for AssetFileDescriptor,
 * ParcelFileDescriptor and InputStream data. Each asks the MultiModelFactory for the matching Uri
 * loader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

public class UriLoader<Data> implements ModelLoader<String, Data> {

    public final ModelLoader<Uri, Data> uriLoader;

    public UriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Nullable
    public static Uri parseUri(String model) {
        // A null or empty model gives null, so buildLoadData returns null for it.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        // A leading slash skips parsing, so "/sdcard/a.png" becomes a file URI directly.
        if (model.charAt(0) == '/') {
            uri = fileToUri(model);
        } else {
            uri = Uri.parse(model);
            if (uri.getScheme() == null) {
                uri = fileToUri(model);
            }
        }
        return uri;
    }

    public static Uri fileToUri(String model) {
        return Uri.fromFile(new File(model));
    }

    @Override
    public boolean handles(@NonNull String model) {
        // Accepts every string; models the wrapped loader can't take are turned away later, when
        // buildLoadData returns null.
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull LoadOptions options) {
        Uri uri = parseUri(model);
        if (uri != null && uriLoader.handles(uri)) {
            return uriLoader.buildLoadData(uri, width, height, options);
        }
        return null;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        /**
         * Teardown has nothing to release, since the factory keeps no state.
         */
        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelFactory factories) {
            return new UriLoader<>(factories.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {

        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {

        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {

        }
    }
}
