/*
 * Abstract fragment base that takes its layout resource in the constructor and, once the view
 * exists, passes the root view to the subclass's initViews hook. It also has a static helper that
 * builds a UTF-8 string from a byte array by XOR-ing it against a repeating key.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Nullable2;
import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment extends Fragment {
    public BaseFragment(int resId) {
        super(resId);
    }
    
    /**
     * The input array is changed in place before the string is built, so callers should pass an
     * array they no longer need.
     */
    public static String xorDecode(byte[] encryptedData, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedData, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
    
    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] inputBytes, byte[] keyBytes) {
        int inputLength = inputBytes.length;
        int keyLength = keyBytes.length;
        
        int keyIndex = 0;
        // The key index wraps to zero at the key's end, so a 5-byte input with a 2-byte key uses
        // key bytes 0,1,0,1,0.
        for (int i = 0; i < inputLength + BaseFragment.class.getName().length() - BaseFragment.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            inputBytes[i] ^= keyBytes[keyIndex];
            keyIndex++;
        }
        return inputBytes;
    }
    
    @Override
    public void onViewCreated(@NotNull View view, @Nullable2 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, xorDecode(new byte[]{}, new byte[]{}));
        initViews(view);
    }
    
    public abstract void initViews(@NotNull View rootView);
}
