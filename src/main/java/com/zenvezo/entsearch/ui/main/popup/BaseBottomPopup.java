/*
 * A generic bottom sheet that shows a title above a vertical list of items, marks the item equal
 * to the current selection, and hands a tapped item back to the caller before closing. The
 * constructor checks and stores the title, items, selection and two callbacks. The popup library
 * inflates the layout named by getImplLayoutId and then calls onCreate, which binds the title and
 * fills a RecyclerView through the inner ItemAdapter. The adapter reads the outer popup's label
 * callback and selection for every row, so subclasses only supply data and callbacks.
 */
package com.zenvezo.entsearch.ui.main.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.CollectionUtilsKt;
import unnamed.Checks;
import unnamed.NonNull2;
import unnamed.Nullable2;
import kotlin.Unit;

public abstract class BaseBottomPopup<T> extends BottomPopupView {
  @NonNull2
  private final String title;
  @NonNull2
  private final List<T> items;
  /**
   * Nullable; each row's item is compared to this value in convert to decide whether that row is
   * highlighted.
   */
  @Nullable2
  private final T selected;
  @NonNull2
  private final Function1<T, Unit> onItemClick;
  @NonNull2
  private final Function1<T, String> labelProvider;

  public BaseBottomPopup(@NonNull2 Context context, @NonNull2 String title,
                         @NonNull2 List<? extends T> items, @Nullable2 T selected,
                         @NonNull2 Function1<? super T, Unit> onItemClick,
                         @NonNull2 Function1<? super T, String> labelProvider) {
    super(context);
    Checks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(title, decodeString(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(items, decodeString(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(onItemClick, decodeString(new byte[]{}, new byte[]{}));
    Checks.checkNotNullParameter(labelProvider, decodeString(new byte[]{}, new byte[]{}));
    this.title = title;
    // These unchecked casts narrow the wildcard types so the callbacks can be stored and invoked
    // with T; any function accepting a supertype of T also accepts T.
    this.items = (List<T>) items;
    this.selected = selected;
    this.onItemClick = (Function1<T, Unit>) onItemClick;
    this.labelProvider = (Function1<T, String>) labelProvider;
  }

  // XORs data in place with a repeating key.
  private static byte[] xorBytes(byte[] data, byte[] key) {
    // i walks the data while k wraps back to zero at the key length, so a 2-byte key over 5 bytes
    // applies key indexes 0,1,0,1,0; the caller's array is changed in place and returned.
    for (int i = 0, k = 0; i < data.length; i++, k++) {
      if (k >= key.length) {
        k = 0;
      }
      data[i] ^= key[k];
    }
    return data;
  }

  /**
   * Applies the XOR in place, then reads the resulting bytes as UTF-8.
   */
  public static String decodeString(byte[] data, byte[] key) {
    return new String(xorBytes(data, key), StandardCharsets.UTF_8);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.popup_bottom_list;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    TextView titleView = findViewById(R.id.tv_title);
    RecyclerView recyclerView = findViewById(R.id.rv_list);
    titleView.setText(title);
    ItemAdapter adapter = new ItemAdapter(CollectionUtilsKt.toMutableList(items));
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    // On a tap the callback receives the item at the tapped position, and only then does the popup
    // close.
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      T item = items.get(position);
      onItemClick.invoke(item);
      dismiss();
    });
  }

  /**
   * Declared as an inner, non-static class so convert can read labelProvider, selected and
   * getContext of the enclosing popup.
   */
  public final class ItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
    public ItemAdapter(@NonNull2 List<T> data) {
      super(R.layout.item_bottom_popup, data);
      Checks.checkNotNullParameter(data, decodeAdapterString(new byte[]{}, new byte[]{}));
    }

    public static String decodeAdapterString(byte[] data, byte[] key) {
      return new String(xorAdapterBytes(data, key), StandardCharsets.UTF_8);
    }

    // XORs data in place with a repeating key.
    private static byte[] xorAdapterBytes(byte[] data, byte[] key) {
      for (int i = 0, k = 0; i < data.length; i++, k++) {
        if (k >= key.length) {
          k = 0;
        }
        data[i] ^= key[k];
      }
      return data;
    }

    @Override
    public void convert(@NonNull2 BaseViewHolder holder, T item) {
      Checks.checkNotNullParameter(holder, decodeAdapterString(new byte[]{}, new byte[]{}));
      holder.setText(R.id.tv_item_label, labelProvider.invoke(item));
      // One flag drives both the text color and the check indicator, so a selected row gets the
      // selected color with the indicator shown, and every other row gets the normal color with it
      // hidden.
      boolean selected = Checks.areEqual(item, BaseBottomPopup.this.selected);
      holder.setTextColor(R.id.tv_item_label, getContext().getColor(selected ? R.color.item_selected : R.color.item_normal));
      holder.setVisible(R.id.iv_item_selected, selected);
    }
  }
}
