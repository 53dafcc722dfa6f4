/*
 * Fills a grid of DanceBean cells, each with a title and a thumbnail, using the single layout
 * given to BaseQuickAdapter. convert sets the title text and asks Glide to load the thumbnail into
 * the cell's ImageView. A color placeholder shows until the image arrives.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.iiI11iiI11i1;
import unnamed.llL1lL111l1lll;

/** 视频网格布局适配器 */
public final class VideoGridAdapter
        extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    public VideoGridAdapter() {
        super(R.layout.nmnnnmnnnnm);
    }

    /**
     * XOR-and-UTF-8 decoder that overwrites the data array it is given.
     */
    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with a repeating key
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    @Override
    public void convert(@llL1lL111l1lll BaseViewHolder holder, @llL1lL111l1lll DanceBean item) {
        iiI11iiI11i1.llL1lLl1llllL1l(holder, decodeXorString(new byte[]{},new byte[]{}));
        iiI11iiI11i1.llL1lLl1llllL1l(item, decodeXorString(new byte[]{},new byte[]{}));
        // Both views are looked up on each bind from the holder passed in by the adapter.
        ImageView ivThumb = holder.getView(R.id.i1iiiiIiiiI1iiiI);
        TextView tvTitle = holder.getView(R.id.llLllll1llLllL1);

        tvTitle.setText(item.getTitle());
        // Glide.with(getContext()) ties the request to that context's lifecycle. When a recycled
        // cell calls into() again on the same ImageView, Glide replaces the earlier request for
        // that view, so a stale thumbnail does not land in the reused cell.
        Glide.with(getContext())
                .load(item.getThumb())
                .placeholder(R.color.iiIiIiiI1iiiI1iiI)
                .into(ivThumb);
    }
}
