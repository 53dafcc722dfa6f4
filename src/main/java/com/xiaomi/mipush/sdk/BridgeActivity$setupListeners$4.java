/*
 * Handles angle changes from the protractor view. invoke receives each new angle as a Number, and
 * showAngle writes it as a whole number into the activity's angle text view. The class also
 * carries its own copy of the XOR string decoder that the activity uses.
 */
package com.xiaomi.mipush.sdk;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionLambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class BridgeActivity$setupListeners$4 extends FunctionLambdaBase implements Function1 {
    public final BridgeActivity activity;

    public BridgeActivity$setupListeners$4(BridgeActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * XORs data in place against the key, going back to the first key byte each time the key runs
     * out, and returns that same array. The key must be non-empty whenever data is non-empty.
     */
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // This is zero, because both terms are the same class-name length, so the loop covers data
        // exactly.
        int offset = BridgeActivity$setupListeners$4.class.getName().length() - BridgeActivity$setupListeners$4.class.getName().length();

        for (int i = 0, j = 0; i < dataLen + offset; i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decodeText(byte[] bytes, byte[] key) {
        byte[] result = xorBytes(bytes, key);
        return new String(result, java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public Object invoke(Object obj) {
        showAngle(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void showAngle(float angle) {
        TextView angleText = BridgeActivity.getAngleText(this.activity);
        if (angleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        // The int cast truncates toward zero, so 37.9 shows as 37 and -2.5 shows as -2.
        angleText.setText((int) angle + "");
    }
}
