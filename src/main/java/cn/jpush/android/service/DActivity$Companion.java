/*
 * Opens DActivity from any Context and turns byte arrays into UTF-8 text by XORing them with a
 * repeating key.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class DActivity$Companion {
    private DActivity$Companion() {
    }

    /**
     * Rejects a null context, then starts DActivity with an explicit intent that carries no
     * extras.
     */
    public final void launch(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, DActivity.class));
    }

    public DActivity$Companion(SyntheticDefaultsMarker syntheticDefaultsMarker) {
        this();
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with a repeating key
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++, keyIndex++) {
            // Wraps the key index so the key repeats; an empty key with non-empty data throws
            // ArrayIndexOutOfBoundsException at key[0].
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
        }
        return data;
    }
}
