package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

public interface ImageLoader<T> {

    /**
     * Provides {@code <T>} object for supported resources.
     *
     * @param resourceId Local resource id. Accepts {@link androidx.annotation.DrawableRes} or {@link
     *                   androidx.annotation.RawRes}.
     */
    @CheckResult
    @NonNull
    T loadResource(@DrawableRes @RawRes @Nullable Integer resourceId);

    /**
     * Provides {@code <T>} object for supported Uri.
     *
     * @param uri The {@link Uri} to load.
     */
    @CheckResult
    @NonNull
    T loadUri(@Nullable Uri uri);

    /**
     * Provides {@code <T>}  object for supported Drawable.
     *
     * @param drawable The {@link Drawable} to load.
     */
    @CheckResult
    @NonNull
    T loadDrawable(@Nullable Drawable drawable);

    /**
     * Provides {@code <T>}  object for supported model.
     *
     * @param model The model needed.
     */
    @CheckResult
    @NonNull
    T loadObject(@Nullable Object model);

    /**
     * Provides {@code <T>}  object for supported Bitmap.
     *
     * @param bitmap The {@link Bitmap} to load.
     */
    @CheckResult
    @NonNull
    T loadBitmap(@Nullable Bitmap bitmap);

    /**
     * Provides {@code <T>}  object for supported byte array.
     *
     * @param model The bytes to load.
     */
    @CheckResult
    @NonNull
    T loadBytes(@Nullable byte[] model);

    /**
     * Provides {@code <T>}  object for supported File.
     *
     * @param file The {@link File} to load.
     */
    @CheckResult
    @NonNull
    T loadFile(@Nullable File file);

    /**
     * Provides {@code <T>}  object for supported string URL.
     *
     * @param url URL string.
     */
    @CheckResult
    @NonNull
    T loadString(@Nullable String url);

    /**
     * Provides {@code <T>}  object for supported URL.
     *
     * @param url The {@link URL} to load.
     */
    @Deprecated
    @CheckResult T loadUrl(@Nullable URL url);
}
