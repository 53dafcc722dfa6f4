/*
 * Lists DanceBean items as a title plus a thumbnail that Glide loads into each row's ImageView.
 * The constructor builds a single RequestOptions with a rounded-corner transform and keeps it in a
 * field that convert applies to every load. setOptions replaces that field for rows bound
 * afterwards. decodeString supplies the null-check messages.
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

import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.MultiTransformation;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RoundedCornersTransformation;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
   /**
    * One options object is shared by every thumbnail request the adapter makes.
    */
   @NotNull
   private RequestOptions options;

   public HomeVideoAdapter() {
      super(R.layout.item_home_video);
      // transform is declared to return BaseRequestOptions, so the result is cast back to
      // RequestOptions before it is stored. The corner value 20 is passed as given.
      BaseRequestOptions transformed = (new RequestOptions()).transform(new MultiTransformation<>(new RoundedCornersTransformation(20)));
      Intrinsics.checkNotNullExpressionValue(transformed, decodeString(new byte[]{}, new byte[]{}));
      this.options = (RequestOptions)transformed;
   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull DanceBean item) {
      Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
      // Glide ties the request to the adapter's context and shows the placeholder color until the
      // image arrives. Loading into a recycled ImageView replaces that view's earlier request.
      ImageView thumb = (ImageView)holder.getView(R.id.iv_thumb);
      ((TextView)holder.getView(R.id.tv_video_title)).setText(item.getTitle());
      ((RequestBuilder)Glide.with(this.getContext()).load(item.getThumb()).apply(this.options).placeholder(R.color.image_placeholder)).into(thumb);
   }

   @NotNull
   public final RequestOptions getOptions() {
      return this.options;
   }

   /**
    * Rows already on screen keep their images until they are rebound.
    */
   public final void setOptions(@NotNull RequestOptions options) {
      Intrinsics.checkNotNullParameter(options, decodeString(new byte[]{}, new byte[]{}));
      this.options = options;
   }
	public static String decodeString(byte[] event, byte[] key) {
        return new String(xorBytes(event, key), StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] event, byte[] key) {
        int o = event.length;
        int m = key.length;
        // Loops once over each byte of event, restarting the key index at 0 when it reaches the
        // key length.
        for(int i = 0, j = 0; i < o + HomeVideoAdapter.class.getName().length() - HomeVideoAdapter.class.getName().length(); i++, j++) {
            if (j >= m) {
                j = 0;
            }
            event[i] = (byte) (event[i] ^ key[j]);
        }
        return event;
    }
}
