/*
 * Inflates a screen that holds a vertical list of guide items and three tappable views, and each
 * tap starts a different activity. onViewCreated looks up the RecyclerView, attaches a new
 * ElecGuideAdapter, wires the click listeners, fills the adapter through loadGuideItems and then
 * installs the item click listener. Tapping a list item reads that item's title and URL from the
 * adapter and passes them as extras to the activity it opens. The click handlers are static and
 * take the fragment as an argument, so each lambda captures only that reference.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ElecGuideItem;
import com.zenvezo.entsearch.ui.main.adapter.ElecGuideAdapter;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.video.js.activity.AbstractJSActivity;
import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;
import com.umeng.message.component.UmengNotificationClickActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Nullable2;
import org.jetbrains.annotations.NotNull;
import unnamed.ListUtils;

public final class ElecFragment extends Fragment {
    private RecyclerView recyclerView;
    private ElecGuideAdapter guideAdapter;
    /**
     * Click target for the second card. The view argument is unused, and only the fragment's
     * context is needed.
     */
    private static final void startMbBaseActivity(ElecFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.requireContext(), MBBaseActivity.class));
    }
    
    /**
     * Builds the item list from an empty array literal and replaces the adapter's content with it.
     * It must run after onViewCreated has assigned guideAdapter, or the null check throws.
     */
    private final void loadGuideItems() {
        List itemList = ListUtils.listOf(new ElecGuideItem[]{
        });
        
        BaseQuickAdapter adapter = this.guideAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            adapter = null;
        }
        
        adapter.setList((Collection)itemList);
    }
    
    /**
     * Looks up the tapped row by position in the adapter's data and forwards its title and URL as
     * two string extras. requireContext throws if the fragment is no longer attached.
     */
    private static final void onGuideItemClick(ElecFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        BaseQuickAdapter guideAdapter = fragment.guideAdapter;
        if (guideAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            guideAdapter = null;
        }
        
        ElecGuideItem item = (ElecGuideItem)guideAdapter.getItem(position);
        Intent intent = new Intent(fragment.requireContext(), AbstractJSActivity.class);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), item.getTitle());
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), item.getUrl());
        fragment.requireContext().startActivity(intent);
    }
    
    /**
     * Click target for the first card wired in onViewCreated.
     */
    private static final void startCombineWebView(ElecFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.requireContext(), CombineWebViewActivity.class));
    }
    
    /**
     * Shared XOR-to-UTF-8 helper used for this fragment's check messages and extra keys. It
     * changes the array passed in.
     */
    public static String decodeString(byte[] encryptedData, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedData, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
    
    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] inputBytes, byte[] keyBytes) {
        int inputLength = inputBytes.length;
        int keyLength = keyBytes.length;
        
        int keyIndex = 0;
        // Walks each input byte once and wraps the key index to zero at the key's end, so with a
        // 3-byte key, input positions 0 to 4 use key bytes 0,1,2,0,1.
        for (int i = 0; i < inputLength + ElecFragment.class.getName().length() - ElecFragment.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            inputBytes[i] ^= keyBytes[keyIndex];
            keyIndex++;
        }
        return inputBytes;
    }
    
    /**
     * Runs on the ConstraintLayout tap and adds one string extra whose key and value both come
     * from decodeString.
     */
    private static final void startUmengNotification(ElecFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.requireContext(), UmengNotificationClickActivity.class);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        fragment.startActivity(intent);
    }
    
    @Override
    @Nullable2
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.i11iI11iI1i1iiI, container, false);
    }
    
    @Override
    public void onViewCreated(@NotNull View view, @Nullable2 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // The not-null check throws if the id is missing from the inflated layout, before the cast
        // to RecyclerView.
        View foundView = view.findViewById(R.id.i1i1iiIiI1iIii);
        Intrinsics.checkNotNullExpressionValue(foundView, decodeString(new byte[]{}, new byte[]{}));
        this.recyclerView = (RecyclerView)foundView;
        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            list = null;
        }
        
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // A new adapter is created each time the view is created, so a recreated view does not
        // reuse the old adapter's list.
        this.guideAdapter = new ElecGuideAdapter();
        list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            list = null;
        }
        
        ElecGuideAdapter listAdapter = this.guideAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            listAdapter = null;
        }
        
        list.setAdapter(listAdapter);
        ElecFragment fragment = this;
        // The first two ids are cast to CardView and the third to ConstraintLayout. If the layout
        // uses another view type for any of them, the cast throws ClassCastException here.
        View clickView = view.findViewById(R.id.oOoOoOoOoOOoOoOooOoOO);
        CardView card = (CardView)clickView;
        card.setOnClickListener(it -> startCombineWebView(fragment, it));
        clickView = view.findViewById(R.id.oOOOOOoOOooOOoOOo);
        card = (CardView)clickView;
        card.setOnClickListener(it -> startMbBaseActivity(fragment, it));
        clickView = view.findViewById(R.id.mmMmnmMmMmMmnnmm);
        ConstraintLayout layout = (ConstraintLayout)clickView;
        
        layout.setOnClickListener(it -> startUmengNotification(fragment, it));
        // Items are loaded before the item click listener is set, and both steps rely on
        // guideAdapter having been assigned above.
        this.loadGuideItems();
        
        BaseQuickAdapter adapter = null;
        BaseQuickAdapter currentAdapter = this.guideAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            adapter = currentAdapter;
        }
        
        // The listener passes the clicked adapter, view and position on to onGuideItemClick
        // together with this fragment.
        adapter.setOnItemClickListener((clickedAdapter, clickedView, position) -> onGuideItemClick(fragment, clickedAdapter, clickedView, position));
    }
}
