/*
 * Shows a full-screen dialog that works as a flashlight. When its view is created, it finds the
 * first camera that reports a flash unit and turns that camera's torch on. When the view is
 * destroyed, it turns the torch off again. A tap on the root layout dismisses the dialog, which
 * leads to that teardown. cameraManager and cameraId are shared between onViewCreated and
 * setTorch, and setTorch has no effect until a flash camera has been found.
 */
package com.zenvezo.entsearch.ui.main.dialog;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class FlashLightDialog extends DialogFragment {
    /**
     * Assigned in onViewCreated; setTorch reads it only once cameraId is set, and that happens
     * after this assignment.
     */
    private CameraManager cameraManager;
    @Nullable
    private String cameraId;
    /**
     * Records the last mode that setTorch applied without an exception.
     */
    private boolean torchEnabled;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // Each window change below is skipped when the dialog or its window is absent.
            window.setBackgroundDrawableResource(R.color.mmMmmnmMnnnmMmmM);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams attrs = window != null ? window.getAttributes() : null;
        if (attrs != null) {
            // 17 is Gravity.CENTER and the -1 values below are MATCH_PARENT, so the window fills
            // the screen.
            attrs.gravity = 17;
        }
        if (attrs != null) {
            attrs.width = -1;
        }
        if (attrs != null) {
            attrs.height = -1;
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.nmnNmnNmnNnNnm, container, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Turning the torch off here covers a dismissal by tap and any other teardown of the view.
        setTorch(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.oOOooooOoOoOoooOoOo);
        constraintLayout.setOnClickListener(it -> onCloseClick(this, it));
        Object systemService = requireContext().getSystemService(decodeString(new byte[]{}, new byte[]{}));
        // Throws if the system service came back null, before the cast below.
        Intrinsics.checkNotNull(systemService, decodeString(new byte[]{}, new byte[]{}));
        this.cameraManager = (CameraManager) systemService;
        try {
            CameraManager cameraManager = this.cameraManager;
            if (cameraManager == null) {
                // This call throws, so the null assignment after it never takes effect.
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                cameraManager = null;
            }
            String[] cameraIdList = cameraManager.getCameraIdList();
            Intrinsics.checkNotNullExpressionValue(cameraIdList, decodeString(new byte[]{}, new byte[]{}));
            int length = cameraIdList.length;
            String str = null;
            // Pick the first camera that reports a flash unit
            for (int i = 0; i < length; i++) {
                String str2 = cameraIdList[i];
                CameraManager cameraManager2 = this.cameraManager;
                if (cameraManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    cameraManager2 = null;
                }
                // Comparing against Boolean.TRUE treats a missing flash characteristic as no
                // flash; with ids "0" and "1", where only "1" has a flash, cameraId becomes "1".
                if (Intrinsics.areEqual(cameraManager2.getCameraCharacteristics(str2).get(CameraCharacteristics.FLASH_INFO_AVAILABLE), Boolean.TRUE)) {
                    str = str2;
                    break;
                }
            }
            // If listing cameras or reading their characteristics throws CameraAccessException,
            // this assignment is skipped and cameraId keeps its earlier value.
            this.cameraId = str;
        } catch (CameraAccessException e) {
        }
        // Runs even after a failed lookup; setTorch then does nothing when cameraId is null.
        setTorch(true);
    }

    private final void setTorch(boolean enabled) {
        try {
            String str = this.cameraId;
            // Without a flash camera there is no torch call, and torchEnabled stays unchanged.
            if (str != null) {
                CameraManager cameraManager = this.cameraManager;
                if (cameraManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    cameraManager = null;
                }
                cameraManager.setTorchMode(str, enabled);
                // Reached only when setTorchMode returns normally, so a CameraAccessException
                // leaves torchEnabled at its old value.
                this.torchEnabled = enabled;
            }
        } catch (CameraAccessException e) {
        }
    }

    private static final void onCloseClick(FlashLightDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, decodeString(new byte[]{}, new byte[]{}));
        this$0.dismiss();
    }

    public static String decodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0, j = 0;
        // This is the same XOR loop as in the other classes; the added and subtracted name lengths
        // cancel, so the loop runs once per data byte.
        while (i < dataLen + FlashLightDialog.class.getName().length() - FlashLightDialog.class.getName().length()) {
            if (j >= keyLen) j = 0;
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }
}
