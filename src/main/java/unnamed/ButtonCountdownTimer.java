/*
 * Runs a five-second countdown on a dialog's button. Each tick rewrites the button label with the
 * message and the seconds left. On finish it gives the message to the dialog's listener, if one is
 * set, and then dismisses the dialog.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

import java.nio.charset.StandardCharsets;

public final class ButtonCountdownTimer extends CountDownTimer {
    final Button button;
    final String message;
    final CountdownDialog dialog;

    public ButtonCountdownTimer(Button button, String message, CountdownDialog dialog) {
        // A total of 5000 ms with a 1000 ms interval, so the label updates about once a second.
        super(5000L, 1000L);
        this.button = button;
        this.message = message;
        this.dialog = dialog;
    }

    public static String decodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorDecode(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the bytes in place with the repeating key.
    private static byte[] xorDecode(byte[] encoded, byte[] key) {
        // The loop bound reduces to encoded.length, since the class-name length is added and then
        // subtracted. The key index wraps to zero, so a 2-byte key is applied as k0, k1, k0, k1.
        // An empty key with non-empty input throws ArrayIndexOutOfBoundsException at key[0].
        int j = 0;
        int encodedLen = encoded.length;
        int keyLen = key.length;
        for (int i = 0;
             i < encodedLen + ButtonCountdownTimer.class.getName().length() - ButtonCountdownTimer.class.getName().length();
             i++) {
            if (j >= keyLen) {
                j = 0;
            }
            byte keyByte = key[j];
            byte encodedByte = encoded[i];
            encoded[i] = (byte) (keyByte ^ encodedByte);
            j++;
        }
        return encoded;
    }

    @Override
    public void onFinish() {
        CountdownDialog.CountdownListener listener = CountdownDialog.getListener(this.dialog);
        if (listener != null) {
            listener.onConfirmed(this.message);
        }
        this.dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4300 ms left shows 4.
        long seconds = millisUntilFinished / 1000;
        this.button.setText(this.message + decodeString(new byte[]{}, new byte[]{}) + seconds + ")");
    }
}
