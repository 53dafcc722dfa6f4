/*
 * Binds wish items to rows of a single layout for a BaseQuickAdapter list. Each row shows the
 * item's content, its formatted creation time and its tags as "#"-prefixed text. A completion
 * marker, the completion time and the title color depend on whether the item is done. Two
 * SimpleDateFormat fields are built once and format the created and completed timestamps.
 * TagPrefix supplies the per-tag transform, and a local XOR helper produces the strings used for
 * the formats, the labels and the null-check messages.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.WishItem;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.SyntheticDefaultsMarker;

public final class WishAdapter extends BaseQuickAdapter<WishItem, BaseViewHolder> {
    @NotNull
    private final SimpleDateFormat createdFormat = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault());
    @NotNull
    private final SimpleDateFormat completedFormat = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault());

    public WishAdapter() {
        // Mask 1 selects the empty-list default, so an adapter built with no arguments starts with
        // its own new ArrayList.
        this(null, 1, null);
    }

    public WishAdapter(@NotNull List<WishItem> additions) {
        super(R.layout.mmMmmMnmmMmMnmmMmM, additions);
        Intrinsics.checkNotNullParameter(additions, decodeString(new byte[]{}, new byte[]{}));
    }

    // Bit 0 of the mask means the list argument was omitted and an empty list is used
    public WishAdapter(List list, int mask, SyntheticDefaultsMarker marker) {
        // When bit 0 is set, any list passed here is ignored; with mask 0 the given list is used
        // as is.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull WishItem item) {
        Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        holder.setText(R.id.mnnmMnmMnnnmMnn, item.getContent());
        // getCreatedAt is passed to Date, which takes epoch milliseconds.
        holder.setText(R.id.l1ll11llLllllL1, decodeString(new byte[]{}, new byte[]{}) + this.createdFormat.format(new Date(item.getCreatedAt())));
        // Rows are recycled, so each branch sets visibility explicitly; an empty tag list hides
        // the tag view instead of leaving text from an earlier item visible.
        if (!((Collection) item.getTags()).isEmpty()) {
            holder.setText(R.id.nnNmnmnNmnmnN, CollectionUtilsKt.joinToString$default(item.getTags(), decodeString(new byte[]{}, new byte[]{}), null, null, 0, null, TagPrefix.INSTANCE, 30, null));
            holder.setVisible(R.id.nnNmnmnNmnmnN, true);
        } else {
            holder.setVisible(R.id.nnNmnmnNmnmnN, false);
        }
        // A completed item shows the marker, shows the completion time only when getCompletedAt is
        // non-null, and gets one title color; the early return keeps the incomplete branch below
        // from hiding those views again.
        if (item.isCompleted()) {
            holder.setVisible(R.id.oOoOoOooOOOOOoOoOoO, true);
            Number completedAt = item.getCompletedAt();
            if (completedAt != null) {
                holder.setText(R.id.oOOoOOoOooOOoOoOOOoOo, decodeString(new byte[]{}, new byte[]{}) + this.completedFormat.format(new Date(completedAt.longValue())));
                if (holder.setVisible(R.id.oOOoOOoOooOOoOoOOOoOo, true) == null) {
                    holder.setVisible(R.id.oOOoOOoOooOOoOoOOOoOo, false);
                }
            } else {
                holder.setVisible(R.id.oOOoOOoOooOOoOoOOOoOo, false);
            }
            holder.setTextColor(R.id.mnnmMnmMnnnmMnn, ContextCompat.getColor(getContext(), R.color.nmnNmnNmnNnNnm));
            return;
        }
        holder.setVisible(R.id.oOoOoOooOOOOOoOoOoO, false);
        holder.setVisible(R.id.oOOoOOoOooOOoOoOOOoOo, false);
        // An incomplete item hides both completion views and gets the other title color, which
        // clears any state a recycled holder kept.
        holder.setTextColor(R.id.mnnmMnmMnnnmMnn, ContextCompat.getColor(getContext(), R.color.llLll1lLlL1lLl1l));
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
        // This is the same XOR loop as in TagPrefix; a non-empty data array needs a non-empty key,
        // or key[0] is out of range.
        while (i < dataLen + WishAdapter.class.getName().length() - WishAdapter.class.getName().length()) {
            if (j >= keyLen) j = 0;
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }
}
