/*
 * Shows date headers and schedule entries mixed in one RecyclerView, with
 * BaseMultiItemQuickAdapter choosing a layout for each view type. The constructor registers type 1
 * for headers and type 2 for entries. convert branches on the holder's view type to cast the item
 * and fill its row. Entry rows show the formatted start time, the title, an optional end time and
 * a reminder marker.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ScheduleItem;
import com.zenvezo.entsearch.entity.ScheduleListItem;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import unnamed.iiI11iiI11i1;
import unnamed.llL1lL111l1lll;

/** 日程列表适配器 */
public final class ScheduleAdapter
        extends BaseMultiItemQuickAdapter<ScheduleListItem, BaseViewHolder> {

    public ScheduleAdapter(@llL1lL111l1lll List<ScheduleListItem> data) {
        super(data);

        // These two type numbers must match the cases in convert, which casts items according to
        // them.
        addItemType(1, R.layout.i1iiiIiI11iIiiI1i);
        addItemType(2, R.layout.nmnNnNnNnNnNmnNmm);
    }

    public ScheduleAdapter() {
        // Starts with an empty, mutable ArrayList so items can be added later.
        this(new ArrayList<>());
    }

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
    public void convert(@llL1lL111l1lll BaseViewHolder holder, @llL1lL111l1lll ScheduleListItem item) {
        iiI11iiI11i1.llL1lLl1llllL1l(holder, decodeXorString(new byte[]{},new byte[]{}));
        iiI11iiI11i1.llL1lLl1llllL1l(item, decodeXorString(new byte[]{},new byte[]{}));
        // The casts below rely on the view type: type 1 must carry a DateHeader and type 2 a
        // ScheduleData, or a ClassCastException follows. Any other type matches no case and leaves
        // the row as it was.
        switch (holder.getItemViewType()) {
                // 日期标题
            case 1:
                ScheduleListItem.DateHeader header = (ScheduleListItem.DateHeader) item;
                holder.setText(R.id.nmmnnmnNnNn, header.getDate());
                break;

            case 2:
                ScheduleItem scheduleItem = ((ScheduleListItem.ScheduleData) item).getScheduleItem();
                // Created on every bind with the device's default locale. The pattern comes from
                // decodeXorString.
                SimpleDateFormat sdf = new SimpleDateFormat(decodeXorString(new byte[]{},new byte[]{}),
                        Locale.getDefault());

                // new Date(start).getTime() gives back the same millisecond value, and
                // SimpleDateFormat.format accepts that Long as a Number. A null end time becomes
                // an empty string; otherwise the formatted end time gets a decoded suffix. The
                // reminder field shows decoded text only when getRemindTime() is above 0, so a
                // value of 0 or below clears it.
                holder.setText(
                                R.id.oOoOOoOooOOOOOO,
                                sdf.format(new Date(scheduleItem.getStartTime()).getTime()))
                        .setText(R.id.llLlLlLlLllllLlLlL, scheduleItem.getTitle())
                        .setText(
                                R.id.llLlLl11lL1llL1l,
                                Optional.ofNullable(scheduleItem.getEndTime())
                                        .map(time -> sdf.format(new Date(time.longValue())) + decodeXorString(new byte[]{},new byte[]{}))
                                        .orElse(""))
                        .setText(
                                R.id.nnNmmmmnnmm,
                                scheduleItem.getRemindTime() > 0
                                        ? decodeXorString(new byte[]{},new byte[]{})
                                        : "");
                break;
        }
    }
}
