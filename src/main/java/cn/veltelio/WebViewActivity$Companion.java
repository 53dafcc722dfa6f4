/*
 * Opens WebViewActivity with a title and a block of content passed as Intent extras. launch checks
 * its three arguments, puts title and content under keys produced by decodeString, and starts the
 * activity from the caller's context. decodeString runs xorBytes over the given bytes and reads
 * the result as UTF-8 text.
 */
package cn.veltelio;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class WebViewActivity$Companion {

    private WebViewActivity$Companion() {
    }

    public WebViewActivity$Companion(SyntheticDefaultsMarker marker) {
        this();
    }

    /**
     * Each argument is checked for null before the Intent is built, so a null argument fails here
     * and not inside the started activity.
     */
    public final void launch(@NotNull Context context, @NotNull String title, @NotNull String content) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(content, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), title);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), content);
        context.startActivity(intent);
    }

    // XORs data in place with the repeating key; the class-name terms cancel out.
    public static byte[] xorBytes(byte[] data, byte[] salt) {
        int i = 0;
        int j = 0;
        int l1 = salt.length;
        int l2 = (data.length + WebViewActivity$Companion.class.getName().length()) - WebViewActivity$Companion.class.getName().length();
        while (i < l2) {
            // The key index wraps to 0 once it reaches the salt length, so the salt repeats. For
            // example, 5 data bytes with a 2-byte salt use salt indices 0,1,0,1,0.
            if (j >= l1) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ salt[j]);
            i++;
            j++;
        }
        return data;
    }

    /**
     * The data array is changed in place by xorBytes, and the same array is then decoded, so
     * callers should not reuse it.
     */
    public static String decodeString(byte[] data, byte[] salt) {
        return new String(xorBytes(data, salt), StandardCharsets.UTF_8);
    }
}
