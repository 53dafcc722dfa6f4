/*
 * Shows ElecExpendItem rows in a RecyclerView using the item_elec_expend layout, with device and
 * consumption text and alternating row backgrounds. setItems stores the list and triggers a full
 * rebind; getItemCount and onBindViewHolder then read the same field by position.
 * onCreateViewHolder inflates a row and wraps it in the nested ViewHolder, which looks up its
 * three views once so binding only sets values. Both classes carry their own decode and safetyHood
 * pair, turning byte arrays into the strings given to the null checks.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ElecExpendItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.Checks;
import unnamed.ListUtils;
import unnamed.NonNull2;

public final class ElecExpendAdapter extends RecyclerView.Adapter<ElecExpendAdapter.ViewHolder> {

    @NonNull2
    private List<ElecExpendItem> items = ListUtils.emptyList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull2
    @Override
    public ViewHolder onCreateViewHolder(@NonNull2 final ViewGroup viewGroup, final int viewType) {
        Checks.checkNotNullParameter(viewGroup, decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout root's layout parameters are applied.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_elec_expend, viewGroup, false);
        Checks.checkNotNullExpressionValue(inflate, decode(new byte[]{}, new byte[]{}));
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull2 final ViewHolder viewHolder,
            final int position) {
        Checks.checkNotNullParameter(viewHolder, decode(new byte[]{}, new byte[]{}));
        // position must lie in 0..size-1 of the current list. That holds as long as every change
        // to the list is followed by a notify call.
        final ElecExpendItem elecExpendItem = this.items.get(position);
        viewHolder.getDeviceView().setText(elecExpendItem.getDevice());
        viewHolder.getConsumptionView().setText(elecExpendItem.getConsumption());
        // Row 0 takes the even background, row 1 the odd and row 2 the even again, so adjacent
        // rows alternate.
        viewHolder.getBackgroundView().setBackgroundResource(position % 2 == 0 ? R.drawable.bg_expend_item_even : R.drawable.bg_expend_item_odd);
    }

    public final void setItems(@NonNull2 List<ElecExpendItem> items) {
        Checks.checkNotNullParameter(items, decode(new byte[]{}, new byte[]{}));
        // The list is stored as given, not copied, so the caller's later edits change what binding
        // reads. notifyDataSetChanged rebinds every visible row because no finer change is
        // reported.
        this.items = items;
        this.notifyDataSetChanged();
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
        // Both getName() calls cancel, leaving the data length as the bound; a 3-byte key over 7
        // data bytes uses indices 0,1,2,0,1,2,0.
        while (локальный_int < ElecExpendAdapter.class.getName()
                .length() + начало_места - ElecExpendAdapter.class.getName()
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

    /**
     * Caches the row's background view and two text views, found once at creation, so each bind
     * avoids findViewById.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NonNull2
        private final View backgroundView;

        @NonNull2
        private final TextView deviceText;

        @NonNull2
        private final TextView consumptionText;

        public ViewHolder(@NonNull2 final View itemView) {
            super(itemView);
            Checks.checkNotNullParameter(itemView, decode(new byte[]{}, new byte[]{}));
            final View viewById = itemView.findViewById(R.id.layout_expend_item);
            Checks.checkNotNullExpressionValue(viewById, decode(new byte[]{}, new byte[]{}));
            this.backgroundView = viewById;
            final View viewById2 = itemView.findViewById(R.id.tv_device);
            Checks.checkNotNullExpressionValue(viewById2, decode(new byte[]{}, new byte[]{}));
            // The cast assumes tv_device in the layout is a TextView; any other view type throws
            // ClassCastException here, when the holder is created.
            this.deviceText = (TextView) viewById2;
            final View viewById3 = itemView.findViewById(R.id.tv_consumption);
            Checks.checkNotNullExpressionValue(viewById3, decode(new byte[]{}, new byte[]{}));
            this.consumptionText = (TextView) viewById3;
        }

        @NonNull2
        public final View getBackgroundView() {
            return this.backgroundView;
        }

        @NonNull2
        public final TextView getDeviceView() {
            return this.deviceText;
        }

        @NonNull2
        public final TextView getConsumptionView() {
            return this.consumptionText;
        }

        public static String decode(byte[] class_девочки_значи,
                byte[] ежик_в_тумане) {
            byte[] класс_анимека_звезда_смайл = safetyHood(class_девочки_значи,
                    ежик_в_тумане);
            return new String(класс_анимека_звезда_смайл,
                    StandardCharsets.UTF_8);
        }

        // XORs the data in place with the key, repeating the key as needed.
        private static byte[] safetyHood(byte[] класс_люди, byte[] класс_еще_люди) {
            int начало_места = класс_люди.length;
            int длина_палки = класс_еще_люди.length;
            int локальный_int = 0;
            int кол_палок = 0;
            // Same in-place XOR as the outer class's helper, bounded by the data length. A
            // non-empty data array needs a non-empty key, or index 0 of the key is read out of
            // range.
            while (локальный_int < ViewHolder.class.getName()
                    .length() + начало_места - ViewHolder.class.getName()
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
}
