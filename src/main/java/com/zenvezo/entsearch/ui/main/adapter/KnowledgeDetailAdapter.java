/*
 * Shows KnowledgeContentItem entries as title and content rows in item_knowledge_detail. The list
 * given to the constructor becomes the adapter's data. The mask constructor chooses between a
 * fresh ArrayList and the supplied list, and the no-argument constructor goes through it.
 * decodeString builds the null-check messages.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.KnowledgeContentItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class KnowledgeDetailAdapter extends BaseQuickAdapter<KnowledgeContentItem, BaseViewHolder> {
   public KnowledgeDetailAdapter(@NotNull List<KnowledgeContentItem> data) {
      super(R.layout.item_knowledge_detail, data);
      // Java requires super to come first, so the null check runs after the base class has
      // received the list.
      Intrinsics.checkNotNullParameter(data, decodeString(new byte[]{}, new byte[]{}));
   }

   // default-argument constructor: bit 0 of mask means "use an empty list"
   public KnowledgeDetailAdapter(List data, int mask, SyntheticDefaultsMarker marker) {
      // With mask 0 the list passes through unchanged, so a null list reaches the checked
      // constructor and fails its null check.
      this((mask & 1) != 0 ? new ArrayList() : data);
   }

   public KnowledgeDetailAdapter() {
      // Mask 1 sets bit 0, so the null argument is ignored and the adapter starts with an empty
      // ArrayList.
      this(null, 1, null);
   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull KnowledgeContentItem item) {
      Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
      // The chained setText calls fill both text views of the row from the item.
      holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
   }



	public static String decodeString(byte[] event, byte[] key) {
		return new String(xorBytes(event, key), StandardCharsets.UTF_8);
	}

	// XORs the data in place with the repeating key
	private static byte[] xorBytes(byte[] event, byte[] key) {
		int o = event.length;
		int m = key.length;
		// Runs over each byte of event, cycling through the key.
		for (int i = 0, j = 0; i < o + KnowledgeDetailAdapter.class.getName().length() - KnowledgeDetailAdapter.class.getName().length(); i++, j++) {
			if (j >= m) {
				j = 0;
			}
			event[i] = (byte) (event[i] ^ key[j]);
		}
		return event;
	}
}
