/*
 * Builds a bottom popup for picking a String option by forwarding its arguments to BaseBottomPopup
 * along with RepeatSelectPopup$SelectCallback.INSTANCE, which maps each item to itself. The
 * literal texts it needs are rebuilt at run time by a local XOR-and-UTF-8 helper pair, the same as
 * the one in the callback class.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class RepeatSelectPopup extends BaseBottomPopup<String> {

    public RepeatSelectPopup(@NotNull Context context, @NotNull String selected, @NotNull Function1<? super String, Unit> onSelected) {
        // Java requires super to come first, so the arguments reach BaseBottomPopup before the
        // null checks below run; the second and third arguments are a decoded string and a list
        // built from an array literal.
        super(
                context,
                decodeString(new byte[]{},
                        new byte[]{}),
                ListUtils.listOf(new String[]{}),
                selected,
                onSelected,
                RepeatSelectPopup$SelectCallback.INSTANCE
        );
        Intrinsics.checkNotNullParameter(context,
                decodeString(new byte[]{},
                        new byte[]{}));
        Intrinsics.checkNotNullParameter(selected,
                decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onSelected,
                decodeString(new byte[]{}, new byte[]{}));
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Modifies data in place and returns that same array; the loop bound reduces to data.length,
     * and the key index restarts at 0 on reaching key.length, so a 2-byte key over 3 bytes uses
     * key indexes 0, 1, 0.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < dataLen + RepeatSelectPopup.class.getName().length() - RepeatSelectPopup.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

}
