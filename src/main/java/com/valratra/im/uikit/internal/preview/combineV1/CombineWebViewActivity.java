/*
 * Shows a screen with a title, a close button and a vertical list of electricity price items.
 * onCreate inflates the layout and sets the title from a byte array that is XORed with a key and
 * read as UTF-8. It then makes the close button finish the activity and gives the RecyclerView a
 * linear layout manager and an adapter. Only after that does refreshPriceList fill the list, since
 * that method writes straight into the adapter.
 */
package com.valratra.im.uikit.internal.preview.combineV1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ElecPriceItem;
import com.zenvezo.entsearch.ui.main.adapter.ElecPriceAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ListUtils;

public final class CombineWebViewActivity extends AMapPermissionActivity {
    public RecyclerView recyclerView;
    public ElecPriceAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i11ii1iI1iIiIiiI);

        ImageView closeButton = findViewById(R.id.i1iiiiIii1iIiiiI);
        TextView titleView = findViewById(R.id.oOOOoooOoOOOOoOoo);
        byte[] titleBytes = new byte[]{};
        byte[] titleKey = new byte[]{};
        titleView.setText(xorDecodeString(titleBytes, titleKey));

        closeButton.setOnClickListener(v -> onCloseClicked(v));

        // 1) RecyclerView + Adapter
        View listView = findViewById(R.id.nnNnnNnNnnNnnnNnNn);
        // The cast assumes the view with this id in the layout is a RecyclerView; any other view
        // type throws ClassCastException here.
        recyclerView = (RecyclerView) listView;

        // RecyclerView draws no items without a layout manager; LinearLayoutManager with only a
        // context lays them out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ElecPriceAdapter();
        recyclerView.setAdapter(adapter);

        // 2) 填充列表数据
        refreshPriceList();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Depends on adapter having been assigned in onCreate, so it must not run before that point.
     */
    private void refreshPriceList() {
        List<ElecPriceItem> priceItems = ListUtils.listOf(
                new ElecPriceItem[]{}
        );
        adapter.setItems(priceItems);
    }

    /**
     * The XOR is done in place, so the caller's encoded array is overwritten with the decoded
     * bytes.
     */
    private static String xorDecodeString(byte[] encoded, byte[] key) {
        byte[] res = xorBytes(encoded, key);
        return new String(res, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i;
        int j = 0;
        int len = data.length;
        int keyLen = key.length;
        // The two class-name length terms cancel, so the loop runs exactly data.length times.
        for (i = 0; i < len + CombineWebViewActivity.class.getName().length() - CombineWebViewActivity.class.getName().length(); i++) {
            // Wraps the key index so the key repeats, e.g. a 3-byte key is used at indices 0, 1,
            // 2, 0, 1 for 5 data bytes.
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }
}
