/*
 * A bottom list popup of String categories: it fixes the title and item list passed to
 * BaseBottomPopup, labels each entry with the string itself through LabelIdentity, and passes
 * through the caller's current selection and tap callback.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.Checks;
import unnamed.ListUtils;
import unnamed.NonNull2;
import kotlin.Unit;

public final class CategorySelectPopup extends BaseBottomPopup<String> {
  public CategorySelectPopup(@NonNull2 Context context, @NonNull2 String selected,
                             @NonNull2 Function1<? super String, Unit> onItemClick) {
    // The title and items are built here rather than taken from the caller, so only the selection
    // and the callback differ between uses.
    super(context, decodeString2(new byte[]{}, new byte[]{}), ListUtils.listOf(new String[]{}),
        selected, onItemClick, LabelIdentity.INSTANCE);
    Checks.checkNotNullParameter(context, decodeString2(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(selected, decodeString2(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(onItemClick, decodeString2(new byte[]{}, new byte[]{}));
  }

  public static String decodeString2(byte[] data, byte[] key) {
    return new String(xorBytes2(data, key), StandardCharsets.UTF_8);
  }

  // XORs data in place with a repeating key.
  private static byte[] xorBytes2(byte[] data, byte[] key) {
    // The key index wraps to zero at the key length, so the key repeats over the data, which is
    // XORed in place.
    for (int i = 0, k = 0; i < data.length; i++, k++) {
      if (k >= key.length) {
        k = 0;
      }
      data[i] ^= key[k];
    }
    return data;
  }
}
