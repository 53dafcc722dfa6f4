/*
 * Binds a list of ElecPriceItem entries to RecyclerView rows that show a one-based position, a
 * city and a price, with row backgrounds alternating by position. setItems swaps in a new list and
 * redraws every row. onCreateViewHolder inflates the row, and ViewHolder looks up its four views
 * once, so onBindViewHolder only sets text and a background. The null-check messages come from
 * decodeString, which XORs a byte array against a repeating key and reads the result as UTF-8.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ElecPriceItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ListUtils;
import org.jetbrains.annotations.NotNull;

public final class ElecPriceAdapter extends RecyclerView.Adapter<ElecPriceAdapter.ViewHolder> {
   /**
    * Starts as an empty list, so getItemCount returns 0 and no rows are bound until setItems
    * supplies data.
    */
   @NotNull
   private List<ElecPriceItem> items = ListUtils.emptyList();

   @Override
   @NotNull
   public ElecPriceAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, decodeString(new byte[]{}, new byte[]{}));
      // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
      // lets the row's layout params take effect.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elec_price, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      return new ElecPriceAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NotNull ElecPriceAdapter.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
      // position is below getItemCount, so the lookup stays within the current list.
      ElecPriceItem item = this.items.get(position);
      // Positions are shown one-based: position 0 shows "1" and uses the even background, and
      // position 1 shows "2" with the odd one.
      holder.getIndexText().setText(String.valueOf(position + 1));
      holder.getCityText().setText(item.getCity());
      holder.getPriceText().setText(item.getPrice());
      // alternate row backgrounds
      holder.getPriceRow().setBackgroundResource(position % 2 == 0 ? R.drawable.bg_elec_price_even : R.drawable.bg_elec_price_odd);
   }

   @Override
   public int getItemCount() {
      // Follows whichever list setItems stored last.
      return this.items.size();
   }

   public final void setItems(@NotNull List<ElecPriceItem> items) {
      Intrinsics.checkNotNullParameter(items, decodeString(new byte[]{}, new byte[]{}));
      // Stores the caller's list by reference, so later edits to that list appear only after
      // another notify call.
      this.items = items;
      // Rebinds all rows without item animations, since the new list may differ from the old one
      // in both size and content.
      this.notifyDataSetChanged();
   }

   /**
    * Each inflated row gets one holder, which caches its views for every later bind.
    */
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final View priceRow;
      @NotNull
      private final TextView indexText;
      @NotNull
      private final TextView cityText;
      @NotNull
      private final TextView priceText;

      public ViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, decodeString(new byte[]{}, new byte[]{}));
         // Each lookup is null-checked before it is cast, so a layout that lacks one of these ids
         // fails here, when the holder is created.
         View view = itemView.findViewById(R.id.price_row);
         Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
         this.priceRow = view;
         view = itemView.findViewById(R.id.tv_index);
         Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
         this.indexText = (TextView)view;
         view = itemView.findViewById(R.id.tv_region);
         Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
         this.cityText = (TextView)view;
         view = itemView.findViewById(R.id.tv_price);
         Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
         this.priceText = (TextView)view;
      }

      /**
       * The array passed as event is changed in place and then decoded as UTF-8.
       */
      public static String decodeString(byte[] event, byte[] key) {
         return new String(xorBytes(event, key), StandardCharsets.UTF_8);
      }

      // XORs the data in place with the repeating key
      private static byte[] xorBytes(byte[] event, byte[] key) {
         int o = event.length;
         int m = key.length;
         // Visits each byte of event once, because the two name-length terms cancel. j wraps to 0
         // at the key length, so a 5-byte event with a 2-byte key uses key indexes 0, 1, 0, 1, 0.
         for(int i = 0, j = 0; i < o + ViewHolder.class.getName().length() - ViewHolder.class.getName().length(); i++, j++) {
            if (j >= m) {
               j = 0;
            }
            event[i] = (byte) (event[i] ^ key[j]);
         }
         return event;
      }

      @NotNull
      public final View getPriceRow() {
         return this.priceRow;
      }

      @NotNull
      public final TextView getIndexText() {
         return this.indexText;
      }

      @NotNull
      public final TextView getCityText() {
         return this.cityText;
      }

      @NotNull
      public final TextView getPriceText() {
         return this.priceText;
      }
   }
	/**
	 * The adapter's own methods call this outer copy; ViewHolder calls its nested one.
	 */
	public static String decodeString(byte[] event, byte[] key) {
        return new String(xorBytes(event, key), StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] event, byte[] key) {
        int o = event.length;
        int m = key.length;
        // The bound works out to event.length, and the key index repeats in the same way as in the
        // nested copy.
        for(int i = 0, j = 0; i < o + ElecPriceAdapter.class.getName().length() - ElecPriceAdapter.class.getName().length(); i++, j++) {
            if (j >= m) {
                j = 0;
            }
            event[i] = (byte) (event[i] ^ key[j]);
        }
        return event;
    }
}
