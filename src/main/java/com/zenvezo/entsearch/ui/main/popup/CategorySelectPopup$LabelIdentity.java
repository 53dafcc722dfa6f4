/*
 * A single shared one-argument function that returns its String argument unchanged after a
 * non-null check; it serves as the label provider when the items are already display text.
 */
package com.zenvezo.entsearch.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.Checks;
import unnamed.FunctionLambdaBase;
import unnamed.NonNull2;

final class LabelIdentity extends FunctionLambdaBase<String> implements Function1<String, String> {
    public static final LabelIdentity INSTANCE = new LabelIdentity();

    public LabelIdentity() {
        super(1);
    }

    // XORs data in place with a repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // k restarts at zero once it reaches the key length, so the key repeats across the data,
        // which is modified in place.
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    @Override
    @NonNull2
    public final String invoke(@NonNull2 String v) {
        // A null argument fails here, before anything is returned.
        Checks.checkNotNullParameter(v, decodeString(new byte[]{}, new byte[]{}));
        return v;
    }
}
