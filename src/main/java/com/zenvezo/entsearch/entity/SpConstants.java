/*
 * Holds a singleton exposing one decoded string and three font scale factors (0.7, 1.0 and 1.5)
 * through instance getters. The string is built once at class initialization: decodeString XORs
 * the data array with the key, repeating the key, and reads the result as UTF-8. The data array
 * passed in is changed in place and returned, so each call needs its own array.
 */
package com.zenvezo.entsearch.entity;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

public final class SpConstants {
    public static final @NotNull SpConstants INSTANCE = new SpConstants();
    private static final @NotNull String FONT_SCALE = decodeString(new byte[]{},
            new byte[]{});
    private static final float FONT_SCALE_SMALL = 0.7F;
    private static final float FONT_SCALE_NORMAL = 1.0F;
    private static final float FONT_SCALE_BIG = 1.5F;

    private SpConstants() {
    }

    public static String decodeString
            (byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decrypted = xorBytes(encryptedBytes, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The class-name lengths added and subtracted cancel out, so the loop visits each data
        // byte exactly once. j wraps to 0 at the key length, so a 3-byte key is applied as k0 k1
        // k2 k0 k1 and so on.
        for (int i = 0, j = 0; i < dataLen + SpConstants.class.getName().length() - SpConstants.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    public final @NotNull String getFONT_SCALE() {
        return FONT_SCALE;
    }

    public final float getFONT_SCALE_BIG() {
        return FONT_SCALE_BIG;
    }

    public final float getFONT_SCALE_NORMAL() {
        return FONT_SCALE_NORMAL;
    }

    public final float getFONT_SCALE_SMALL() {
        return FONT_SCALE_SMALL;
    }
}
