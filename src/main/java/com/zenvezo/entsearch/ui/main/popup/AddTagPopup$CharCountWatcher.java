/*
 * Keeps a label in step with the length of an editable field. After each edit, afterTextChanged
 * writes the current length, followed by a decoded suffix, into the label passed at construction;
 * the other two TextWatcher callbacks do nothing. The decode helpers XOR a byte array in place
 * with a repeating key and read the result as UTF-8.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import unnamed.MaybeNull;

public final class AddTagPopup$CharCountWatcher implements TextWatcher {
    /**
     * The label that receives the length; fixed at construction.
     */
    final TextView countView;

    public AddTagPopup$CharCountWatcher(TextView textView) {
        this.countView = textView;
    }

    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place, cycling through the key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        // The two name lengths cancel, leaving limit equal to data.length.
        int limit = (length + AddTagPopup$CharCountWatcher.class.getName().length()) - AddTagPopup$CharCountWatcher.class.getName().length();
        int index = 0;
        int keyIndex = 0;
        while (index < limit) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return data;
    }

    @Override
    public void afterTextChanged(@MaybeNull Editable editable) {
        // A null Editable counts as length 0; otherwise typing "abc" puts 3 at the front of the
        // label text.
        this.countView.setText((editable != null ? editable.length() : 0) + decodeXorString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void beforeTextChanged(@MaybeNull CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@MaybeNull CharSequence s, int start, int before, int count) {
    }
}
