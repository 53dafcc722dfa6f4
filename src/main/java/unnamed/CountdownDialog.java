/*
 * Shows a full-width dialog with a transparent background and no dimming. It holds a tip and a
 * button whose texts come from one of three randomly chosen variants, and a ButtonCountdownTimer
 * starts on the button. The listener is set through setListener and read by the timer via
 * getListener. It receives the button text when the user taps the button or when the countdown
 * ends, and the dialog is dismissed in both cases. A listener that is still null is skipped, so it
 * must be set before either event to be notified.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownDialog extends Dialog {
    /**
     * Stays null until setListener runs; both confirm paths check it before use.
     */
    @Nullable2
    private CountdownListener listener;

    public CountdownDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor that lets ButtonCountdownTimer read the private listener.
     */
    public static final CountdownListener getListener(CountdownDialog dialog) {
        return dialog.listener;
    }

    // XORs the bytes in place with the repeating key.
    private static byte[] xorDecode(byte[] encoded, byte[] key) {
        // The bound reduces to encoded.length and the key index wraps; an empty key with non-empty
        // input throws.
        int j = 0;
        int encodedLen = encoded.length;
        int keyLen = key.length;
        for (int i = 0;
             i < encodedLen + CountdownDialog.class.getName().length() - CountdownDialog.class.getName().length();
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

    private final void startCountdown(Button button, String message) {
        // Each call creates and starts a new timer bound to this dialog and button.
        new ButtonCountdownTimer(button, message, this).start();
    }

    private static final void onConfirmClick(CountdownDialog dialog, String message, View view) {
        Intrinsics.checkNotNullParameter(dialog, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(message, decodeString(new byte[]{}, new byte[]{}));
        // Same order as the timer's finish: notify the listener if set, then dismiss.
        CountdownListener countdownListener = dialog.listener;
        if (countdownListener != null) {
            countdownListener.onConfirmed(message);
        }
        dialog.dismiss();
    }

    public static String decodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorDecode(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public final void setListener(@NotNull CountdownListener listener) {
        Intrinsics.checkNotNullParameter(listener, decodeString(new byte[]{}, new byte[]{}));
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window2 = getWindow();
        // Starting from the current window attributes means only width, height and dim are
        // overridden.
        lp.copyFrom(window2 != null ? window2.getAttributes() : null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog is full width and as tall as
        // its content; dimAmount 0 leaves the screen behind it undimmed.
        lp.width = -1;
        lp.height = -2;
        lp.dimAmount = 0.0f;
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(lp);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.mnmMmMmMnmmnmmMn, null);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        setContentView(view);
        TextView textView = (TextView) view.findViewById(R.id.l1llllL1l1l);
        Intrinsics.checkNotNullExpressionValue(textView, decodeString(new byte[]{}, new byte[]{}));
        Button button = (Button) view.findViewById(R.id.mmMmMmmmMmMnmMnmM);
        Intrinsics.checkNotNullExpressionValue(button, decodeString(new byte[]{}, new byte[]{}));
        Settings2.Random random = Settings2.INSTANCE;
        int randomNumber = random.nextInt(1, 11);
        int messageType = random.nextInt(1, 4);
        String tipText;
        String buttonText;
        // Case 1, case 2 or the default branch picks the texts; only the last two splice
        // randomNumber into the tip.
        switch (messageType) {
            case 1:
                tipText = decodeString(new byte[]{}, new byte[]{});
                buttonText = decodeString(new byte[]{}, new byte[]{});
                break;
            case 2:
                tipText = decodeString(new byte[]{}, new byte[]{}) + randomNumber + decodeString(new byte[]{}, new byte[]{});
                buttonText = decodeString(new byte[]{}, new byte[]{});
                break;
            default:
                tipText = decodeString(new byte[]{}, new byte[]{}) + randomNumber + decodeString(new byte[]{}, new byte[]{});
                buttonText = decodeString(new byte[]{}, new byte[]{});
                break;
        }
        textView.setText(tipText);
        button.setText(buttonText);
        // The timer gets buttonText as its message, so its tick labels, its finish callback and
        // the tap handler all use the same text.
        startCountdown(button, buttonText);
        button.setOnClickListener(view2 -> onConfirmClick(this, buttonText, view2));
    }

    /**
     * Receives the button text once the dialog is confirmed by a tap or by the countdown ending.
     */
    public interface CountdownListener {
        void onConfirmed(@NotNull String text);
    }
}
