/*
 * Binds one ShareholderInfo to each row of the item_shareholder layout. convert fills the name,
 * card type, subscribed ratio and subscribed amount views. Before each field is set, an empty
 * value is replaced by a decoded placeholder, and the ratio always gets a percent sign appended.
 * The owning activity creates this adapter in initRecyclerView and replaces its rows through
 * setNewInstance, either with fetched shareholders or with an empty list.
 */
package com.valratra.im.uikit.internal.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ShareholderInfo;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.StringsKt;

public final class ImagePreviewActivity$ShareholderAdapter extends BaseQuickAdapter<ShareholderInfo, BaseViewHolder> {
    public final ImagePreviewActivity activity;

    public ImagePreviewActivity$ShareholderAdapter(final ImagePreviewActivity activity) {
        // No initial data is passed, so the list has no rows until the activity supplies data
        // through setNewInstance.
        super(R.layout.item_shareholder, null);
        this.activity = activity;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XOR-decodes the data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int k = 0;
        for (int i = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return data;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder baseViewHolder, @NotNull final ShareholderInfo shareholderInfo) {
        Intrinsics.checkNotNullParameter(baseViewHolder, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(shareholderInfo, decodeString(new byte[]{}, new byte[]{}));
        final int n = R.id.tv_shareholder_name;
        final String name = shareholderInfo.getName();
        String xorDecodeString = name;
        // Only a zero-length name is replaced. A name made only of spaces is shown as it is,
        // unlike the ratio below.
        if (name.length() == 0) {
            xorDecodeString = decodeString(new byte[]{}, new byte[]{});
        }
        baseViewHolder.setText(n, xorDecodeString);
        final int n2 = R.id.tv_card_type;
        final String cardType = shareholderInfo.getCardType();
        String xorDecodeString2 = cardType;
        if (cardType.length() == 0) {
            xorDecodeString2 = decodeString(new byte[]{}, new byte[]{});
        }
        baseViewHolder.setText(n2, xorDecodeString2);
        final int n3 = R.id.tv_subscribe_ratio;
        final StringBuilder append = new StringBuilder();
        String subscribeRatio = shareholderInfo.getSubscribeRatio();
        // A blank ratio (empty or whitespace only) is treated like a missing one, so both show the
        // placeholder. For example, "12.5" shows as "12.5%", while "  " shows as the placeholder
        // followed by '%'.
        if (StringsKt.isBlank(subscribeRatio)) {
            subscribeRatio = null;
        }
        final String s = subscribeRatio == null ? decodeString(new byte[]{}, new byte[]{}) : subscribeRatio;
        baseViewHolder.setText(n3, append.append(s).append('%').toString());
        final int n4 = R.id.tv_subscribe_amount;
        final String subscribeAmount = shareholderInfo.getSubscribeAmount();
        String xorDecodeString3 = subscribeAmount;
        // The amount follows the same empty-only rule as the name and card type, with no percent
        // sign.
        if (subscribeAmount.length() == 0) {
            xorDecodeString3 = decodeString(new byte[]{}, new byte[]{});
        }
        baseViewHolder.setText(n4, xorDecodeString3);
    }
}
