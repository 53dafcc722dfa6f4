/*
 * Launches the company preview screen. start checks both arguments for null, puts the company info
 * into an Intent as an extra, and starts ImagePreviewActivity from the given context. The string
 * helpers rebuild the extra key and the check messages when they are called: each byte is XORed
 * with a repeating key, and the result is read as UTF-8.
 */
package com.valratra.im.uikit.internal.preview;

import android.content.Context;
import android.content.Intent;

import com.zenvezo.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class ImagePreviewActivity$Companion {
    private ImagePreviewActivity$Companion() {
    }

    /**
     * The marker argument is ignored. The activity builds its shared companion through this
     * constructor, passing null.
     */
    public ImagePreviewActivity$Companion(SyntheticDefaultsMarker marker) {
        this();
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XOR-decodes the data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int k = 0;
        for (int i = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return data;
    }

    public final void start(@NotNull final Context context, @NotNull final CompanyBasicInfo companyBasicInfo) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(companyBasicInfo, decodeString(new byte[]{}, new byte[]{}));
        final Intent intent = new Intent(context, ImagePreviewActivity.class);
        // This key must match the one loadData reads with getSerializableExtra. Otherwise the
        // activity finds no company info and closes itself.
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), companyBasicInfo);
        context.startActivity(intent);
    }
}
