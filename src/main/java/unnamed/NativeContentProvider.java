/*
 * Content provider whose operations, including onCreate, are all implemented in native code. The
 * class initializer calls NativeLoader.loadNative with 20, so the native code is loaded before any
 * of these methods can be invoked.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.protect.loader.NativeLoader;

public class NativeContentProvider extends ContentProvider {
    static {
        NativeLoader.loadNative(20);
    }

    @Override
    public native int delete(Uri uri, String str, String[] strArr);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues contentValues);

    @Override
    public native boolean onCreate();

    @Override
    public native Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2);

    @Override
    public native int update(Uri uri, ContentValues contentValues, String str, String[] strArr);
}
