/*
 * Binds PowerSavingBean items, as title and content text, into a row layout that the caller
 * chooses. The layout id goes to BaseQuickAdapter for inflation and is also kept for
 * getLayoutResId. decodeString supplies the null-check messages.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {
   private final int layoutResId;

   public MainContentAdapter(int layoutResId) {
      super(layoutResId);
      // The stored id always equals the one the base class inflates, so getLayoutResId reports the
      // layout actually used.
      this.layoutResId = layoutResId;
   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull PowerSavingBean item) {
      Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
      // The layout must contain both tv_content and tv_title, because convert sets both.
      holder.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_title, item.getTitle());
   }

   public final int getLayoutResId() {
      return this.layoutResId;
   }


	public static String decodeString(byte[] event, byte[] key) {
        return new String(xorBytes(event, key), StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] event, byte[] key) {
        int o = event.length;
        int m = key.length;
        // Visits each byte of event once, and the key index resets to 0 at the key length.
        for(int i = 0, j = 0; i < o + MainContentAdapter.class.getName().length() - MainContentAdapter.class.getName().length(); i++, j++) {
            if (j >= m) {
                j = 0;
            }
            event[i] = (byte) (event[i] ^ key[j]);
        }
        return event;
    }
}
