/*
 * Builds and launches the Intent that opens MBCommonActivity with a CompanyBasicInfo attached as
 * an extra. It also carries the same byte-XOR string decoder that the activity uses for its keys
 * and texts. The activity's static Companion field holds the instance.
 */
package com.mbridge.msdk.activity;

import android.content.Context;
import android.content.Intent;

import com.zenvezo.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class MBCommonActivity$Companion {
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + MBCommonActivity$Companion.class.getName().length() - MBCommonActivity$Companion.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }
    private MBCommonActivity$Companion() {
    }

    

    /**
     * The extra name decoded here has to match the one MBCommonActivity.loadData reads. Otherwise
     * the activity finds no CompanyBasicInfo and closes itself.
     */
    public final void start(@NotNull Context context, @NotNull CompanyBasicInfo companyInfo) {
        Intent intent = new Intent(context, MBCommonActivity.class);
        intent.putExtra(decodeString(new byte[] {}, new byte[] {}), companyInfo);
        context.startActivity(intent);
    }
    /**
     * MBCommonActivity's static Companion field calls this with a null marker.
     */
    public MBCommonActivity$Companion(SyntheticDefaultsMarker syntheticDefaultsMarker) {
        this();
    }
}
