/*
 * Binds ElecGuideItem entries into item_elec_guide rows, setting a title, an image from a drawable
 * resource id and a tag text for each row as the base adapter calls convert. decode and safetyHood
 * XOR a data array with a repeating key and read the result as UTF-8 to produce the strings passed
 * to the null checks.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ElecGuideItem;

import java.nio.charset.StandardCharsets;

import unnamed.Checks;
import unnamed.NonNull2;

public final class ElecGuideAdapter extends BaseQuickAdapter<ElecGuideItem, BaseViewHolder> {

    public ElecGuideAdapter() {
        super(R.layout.item_elec_guide);
    }

    @Override
    public void convert(@NonNull2 final BaseViewHolder baseViewHolder, @NonNull2 final ElecGuideItem elecGuideItem) {
        Checks.checkNotNullParameter(baseViewHolder, decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(elecGuideItem, decode(new byte[]{}, new byte[]{}));
        // Each BaseViewHolder setter returns the holder, so the three assignments chain;
        // getImageResId must return a valid drawable resource id for setImageResource.
        baseViewHolder.setText(R.id.tv_guide_title, elecGuideItem.getTitle())
                .setImageResource(R.id.iv_guide_image, elecGuideItem.getImageResId())
                .setText(R.id.tv_guide_tag, elecGuideItem.getTag());
    }

    public static String decode(byte[] class_девочки_значи,
            byte[] ежик_в_тумане) {
        byte[] класс_анимека_звезда_смайл = safetyHood(class_девочки_значи,
                ежик_в_тумане);
        return new String(класс_анимека_звезда_смайл, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] safetyHood(byte[] класс_люди, byte[] класс_еще_люди) {
        int начало_места = класс_люди.length;
        int длина_палки = класс_еще_люди.length;
        int локальный_int = 0;
        int кол_палок = 0;
        // The bound equals the data length because the class-name length cancels out. The data
        // array is changed in place, so decoding the same pair twice gives back the original
        // bytes.
        while (локальный_int < ElecGuideAdapter.class.getName()
                .length() + начало_места - ElecGuideAdapter.class.getName()
                .length()) {
            if (кол_палок >= длина_палки) {
                кол_палок = 0;
            }
            класс_люди[локальный_int] ^= класс_еще_люди[кол_палок];
            локальный_int++;
            кол_палок++;
        }
        return класс_люди;
    }
}
