/*
 * Supplies a stateless String-to-String function, shared through the single INSTANCE, that returns
 * its argument unchanged after a null check. The message for that check is built at run time by
 * the XOR-and-UTF-8 helper pair below.
 */
package com.zenvezo.entsearch.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionLambdaBase;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class RepeatSelectPopup$SelectCallback extends FunctionLambdaBase<String> implements Function1<String, String> {
    public static final RepeatSelectPopup$SelectCallback INSTANCE = new RepeatSelectPopup$SelectCallback();

    public RepeatSelectPopup$SelectCallback() {
        // Passes 1 to the base constructor, the same count as the one parameter that invoke takes.
        super(1);
    }

    @NotNull
    @Override
    public final String invoke(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str,
                decodeString(new byte[]{}, new byte[]{}));
        return str;
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        // The two name-length terms cancel, so the loop runs exactly data.length times, and j
        // wraps to 0 on reaching key.length, cycling the key; a zero-length key with non-empty
        // data throws ArrayIndexOutOfBoundsException.
        while (i < dataLen + RepeatSelectPopup$SelectCallback.class.getName().length() - RepeatSelectPopup$SelectCallback.class.getName().length()) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
