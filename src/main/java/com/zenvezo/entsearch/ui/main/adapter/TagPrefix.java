/*
 * Supplies a shared one-argument function that returns its tag string with "#" in front, so
 * "books" becomes "#books"; WishAdapter passes INSTANCE when it joins an item's tags. The decode
 * helpers XOR a byte array with a repeating key and read the result as UTF-8.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionLambdaBase;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class TagPrefix extends FunctionLambdaBase<CharSequence> implements Function1<String, CharSequence> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TagPrefix INSTANCE = new TagPrefix();

    public TagPrefix() {
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull String it) {
        // Throws when the argument is null, before the prefix is added.
        Intrinsics.checkNotNullParameter(it, decodeString(new byte[]{}, new byte[]{}));
        return "#" + it;
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;int keyLen = key.length;
        int i = 0, j = 0;
        // The two class-name lengths cancel, so the loop visits each data byte once; with a 5-byte
        // array and a 2-byte key, the key indices run 0, 1, 0, 1, 0.
        while (i < dataLen + TagPrefix.class.getName().length() - TagPrefix.class.getName().length()) {
            if (j >= keyLen) j = 0;
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    public static String decodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
