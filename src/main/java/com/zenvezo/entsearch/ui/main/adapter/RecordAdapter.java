/*
 * Shows a list of RecordItem rows in a RecyclerView, each row an inflated layout with five text
 * fields. The list starts from nmnNnNnnNnNmmmmnN.llLlLlLllL1lLlLll1() and is replaced whole
 * through setRecords, which redraws every row. The access key given at construction stays fixed
 * for the adapter's lifetime. In onBindViewHolder it selects the label text and the unit character
 * appended to each consumption value. ViewHolder looks up its child views once, so binding only
 * sets text.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.RecordItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.iiI11iiI11i1;
import unnamed.llL1lL111l1lll;
import unnamed.nmnNnNnnNnNmmmmnN;

/** 记录列表适配器 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * Set once in the constructor. Each bind passes it to iiI11iiI11i1.mmMmMmnmMnmMmMn, whose
     * result picks the label and unit branch.
     */
    @llL1lL111l1lll private final String accessKey;
    /**
     * Not final because setRecords swaps this reference; getItemCount and onBindViewHolder always
     * read whichever list is current.
     */
    @llL1lL111l1lll private List<RecordItem> records;

    public RecordAdapter(@llL1lL111l1lll String accessKey) {
        iiI11iiI11i1.llL1lLl1llllL1l(accessKey, decodeXorString(new byte[]{},new byte[]{}));
        this.accessKey = accessKey;
        records = nmnNnNnnNnNmmmmnN.llLlLlLllL1lLlLll1();
    }

    /**
     * XORs the bytes against the key and reads the result as UTF-8 text. The data array itself is
     * overwritten, so a caller that needs the original bytes must pass a copy.
     */
    public static String decodeXorString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with a repeating key
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        // j walks the key alongside i and resets to 0 once it reaches key.length, so the key
        // repeats. For example, 5 data bytes with a 2-byte key use key indices 0,1,0,1,0. Empty
        // data skips the loop and comes back unchanged.
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        // Returns the same array it was given, now holding the XOR-ed bytes.
        return data;
    }

    @Override
    public int getItemCount() {
        // Follows the current list, so after setRecords it reports the new list's size.
        return records.size();
    }

    @llL1lL111l1lll
    @Override
    public ViewHolder onCreateViewHolder(@llL1lL111l1lll ViewGroup parent, int viewType) {
        iiI11iiI11i1.llL1lLl1llllL1l(parent, decodeXorString(new byte[]{},new byte[]{}));
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.i11iiIiIiiIiI1iIiI, parent, false);
        iiI11iiI11i1.mnmmmMmMmMnnmMnmMm(view, decodeXorString(new byte[]{},new byte[]{}));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@llL1lL111l1lll ViewHolder holder, int position) {
        iiI11iiI11i1.llL1lLl1llllL1l(holder, decodeXorString(new byte[]{},new byte[]{}));
        // position comes from RecyclerView and lies in 0..getItemCount()-1 for the list current at
        // the last notify, so the list must not change size without a notify.
        RecordItem item = records.get(position);
        holder.getUnitView().setText(item.getUnit());
        holder.getDateView().setText(item.getDate());
        // Appending an empty string turns the amount into its String form, so setText receives
        // text rather than a number.
        holder.getAmountView().setText(item.getAmount() + "");
        // One check sets both fields. When it holds, the label gets one decoded string and the
        // consumption gets the suffix 度. Otherwise the label gets a second decoded string and the
        // consumption gets 吨.
        if (iiI11iiI11i1.mmMmMmnmMnmMmMn(accessKey,decodeXorString(new byte[]{},new byte[]{}))) {
            holder.getLabelView().setText(decodeXorString(new byte[]{},new byte[]{}));
            holder.getConsumptionView().setText(item.getConsumption() + "度");
        } else {
            holder.getLabelView().setText(decodeXorString(new byte[]{},new byte[]{}));
            holder.getConsumptionView().setText(item.getConsumption() + "吨");
        }
    }

    /**
     * Stores the given list by reference without copying it. notifyDataSetChanged then rebinds
     * every visible row, since no per-item change is worked out.
     */
    public final void setRecords(@llL1lL111l1lll List<RecordItem> records) {
        iiI11iiI11i1.llL1lLl1llllL1l(records, decodeXorString(new byte[]{},new byte[]{}));
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Holds the five TextViews of one row so that binds skip repeated findViewById lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @llL1lL111l1lll private final TextView unitView;
        @llL1lL111l1lll private final TextView dateView;
        @llL1lL111l1lll private final TextView amountView;
        @llL1lL111l1lll private final TextView labelView;
        @llL1lL111l1lll private final TextView consumptionView;

        public ViewHolder(@llL1lL111l1lll View view) {
            super(view);
            iiI11iiI11i1.llL1lLl1llllL1l(view, decodeXorString(new byte[]{},new byte[]{}));
            // Each lookup is cast to TextView. An id that points at another kind of view throws
            // ClassCastException here, when the row is created, not later at bind.
            View unit = view.findViewById(R.id.l1111l111lL1);
            iiI11iiI11i1.mnmmmMmMmMnnmMnmMm(unit, decodeXorString(new byte[]{},new byte[]{}));
            unitView = (TextView) unit;
            View date = view.findViewById(R.id.oOooOoOOOoOooOOOO);
            iiI11iiI11i1.mnmmmMmMmMnnmMnmMm(date, decodeXorString(new byte[]{},new byte[]{}));
            dateView = (TextView) date;
            View amount = view.findViewById(R.id.mmMmMnnmnnmMnnm);
            iiI11iiI11i1.mnmmmMmMmMnnmMnmMm(amount, decodeXorString(new byte[]{},new byte[]{}));
            amountView = (TextView) amount;
            View label = view.findViewById(R.id.nmnnmnnnNnNmnnNn);
            iiI11iiI11i1.mnmmmMmMmMnnmMnmMm(label, decodeXorString(new byte[]{},new byte[]{}));
            labelView = (TextView) label;
            View consumption = view.findViewById(R.id.nmmmnNnNnnmnnNm);
            iiI11iiI11i1.mnmmmMmMmMnnmMnmMm(consumption, decodeXorString(new byte[]{},new byte[]{}));
            consumptionView = (TextView) consumption;
        }

        /**
         * Same XOR-and-UTF-8 decoder as the outer class; it also overwrites its data argument.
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

        @llL1lL111l1lll
        public final TextView getUnitView() {
            return unitView;
        }

        @llL1lL111l1lll
        public final TextView getDateView() {
            return dateView;
        }

        @llL1lL111l1lll
        public final TextView getAmountView() {
            return amountView;
        }

        @llL1lL111l1lll
        public final TextView getLabelView() {
            return labelView;
        }

        @llL1lL111l1lll
        public final TextView getConsumptionView() {
            return consumptionView;
        }
    }
}
