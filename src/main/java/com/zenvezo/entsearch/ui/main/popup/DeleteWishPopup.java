/*
 * A centered confirmation dialog with cancel and delete buttons: delete runs the caller's
 * onConfirm callback and then closes, while cancel only closes. The popup library takes the layout
 * from getImplLayoutId and then calls onCreate, where both buttons are looked up and wired.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.content.Context;
import android.widget.Button;

import com.zenvezo.entsearch.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

import unnamed.Checks;
import unnamed.NonNull2;
import kotlin.Unit;

public final class DeleteWishPopup extends CenterPopupView {
  @NonNull2
  private final Function0<Unit> onConfirm;

  public DeleteWishPopup(@NonNull2 Context context, @NonNull2 Function0<Unit> onConfirm) {
    super(context);
    Checks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(onConfirm, decodeString(new byte[]{}, new byte[]{}));
    this.onConfirm = onConfirm;
  }

  // XORs data in place with a repeating key.
  private static byte[] xorBytes(byte[] data, byte[] key) {
    // k returns to zero whenever it reaches the key length, so the key repeats, and the data array
    // itself is overwritten.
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
  public int getImplLayoutId() {
    return R.layout.popup_delete_wish;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Button cancelButton = findViewById(R.id.btn_cancel);
    Button deleteButton = findViewById(R.id.btn_delete);
    cancelButton.setOnClickListener(v -> dismiss());
    // The callback runs while the dialog is still showing, and dismiss follows it, so the popup
    // closes after the delete action has been started.
    deleteButton.setOnClickListener(v -> {
      onConfirm.invoke();
      dismiss();
    });
  }
}
