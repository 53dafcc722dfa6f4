/*
 * Shows the stored schedule items as one list, with a header row before each group of items that
 * share a date key, and an empty-state layout when there are none. onViewCreated binds the views,
 * builds the adapter over the items list, loads data and wires the floating button, in that order
 * because each step reads fields set by the one before. loadSchedules reads from
 * ScheduleRepository, turns the items into header and data rows through buildListItems, refills
 * the items list in place and switches the empty view. It runs when the view is created, on every
 * resume, and when the picture preview returns RESULT_OK.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ScheduleItem;
import com.zenvezo.entsearch.entity.ScheduleListItem;
import com.zenvezo.entsearch.ui.main.adapter.ScheduleAdapter;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.valratra.im.uikit.internal.picture.PicturePreviewActivity;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import unnamed.CollectionUtilsKt;
import org.jetbrains.annotations.NotNull;
import unnamed.ScheduleRepository;
import unnamed.ReminderScheduler;
import unnamed.ListUtils;
import unnamed.SyntheticDefaultsMarker;
import unnamed.MapUtils;

/**
 * 日程列表页面：按日期分组展示日程，并支持跳转到预览界面。
 */
public final class ScheduleFragment extends Fragment {

    /**
     * Used both to launch PicturePreviewActivity and to match its result in onActivityResult, so
     * changing it in only one of those places stops the reload after the preview.
     */
    public static final int PICTURE_REQUEST_CODE = 1001;
    // 用密钥循环异或解码字节
    private static byte[] xorBytes(byte[] a1, byte[] a2) {
        // XORs a1 in place with a2 repeated as needed and returns that same array, so the input
        // bytes are overwritten. The loop bound adds and subtracts the same class-name length, so
        // it runs exactly a1.length times. j wraps to 0 at the key length: 5 input bytes with a
        // 2-byte key use key indices 0,1,0,1,0. A non-empty a1 with an empty a2 fails on the first
        // a2[0] access.
        int l1 = a1.length, l2 = a2.length; int i = 0, j = 0;
        while (i < l1 + ScheduleFragment.class.getName().length() - ScheduleFragment.class.getName().length()) {
            if (j >= l2) { j = 0; }
            a1[i] = (byte) (a1[i] ^ a2[j]); i = i + 1; j = j + 1;
        } return a1;
    }
    /**
     * Reads the XOR result as UTF-8; the a1 array passed in is modified by xorBytes.
     */
    public static String decodeString(byte[] a1, byte[] a2) {
        byte[] x = xorBytes(a1, a2); return new String(x, StandardCharsets.UTF_8);
    }
    
    /**
     * The single Companion instance, built through the marker constructor with a null marker.
     */
    @NotNull
    public static final ScheduleFragment.Companion Companion = new ScheduleFragment.Companion(null);

    /**
     * Assigned in bindViews from onViewCreated. Every later read goes through a null check that
     * throws, so these fields must not be read before the view exists.
     */
    private RecyclerView recyclerView;
    private FloatingActionButton floatingActionButton;
    private LinearLayout emptyView;

    /**
     * Created in setupRecyclerView over items. loadSchedules and the click wiring read it, so they
     * must run after that setup.
     */
    private ScheduleAdapter adapter;
    /**
     * Holds both DateHeader and ScheduleData rows. The list stays the same final object and is
     * refilled in place, so the position lookup in onItemClick always uses the rows from the last
     * load.
     */
    @NotNull
    private final List<ScheduleListItem> items = new ArrayList();

    @Override
    @Nullable
    public View onCreateView(@NotNull  LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // Inflates without attaching to container, because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.mnnmMnmMmMmnmMnn, container, false);
    }

    @Override
    public void onViewCreated(@NotNull  View view, @Nullable  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView needs recyclerView from bindViews. loadSchedules needs the adapter and
        // emptyView set by the first two steps.
        this.bindViews(view);
        this.setupRecyclerView();
        this.loadSchedules();
        this.setupFabClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so on first display this runs again right after the load in
        // onViewCreated. The due-reminder call is made only while a context is available.
        this.loadSchedules();
        Context context = this.getContext();
        if (context != null) {
            ReminderScheduler.INSTANCE.notifyDue(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the preview started by the floating button triggers a
        // reload. Any other result leaves the list unchanged.
        if (requestCode == PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            this.loadSchedules();
        }

    }

    private final void bindViews(View view) {
        // Each lookup is cast to its concrete widget type. A layout without one of these ids fails
        // the not-null check, and a different widget type fails the cast.
        View listView = view.findViewById(R.id.iiIiIiI1iIiiIiI1iIi);
        Intrinsics.checkNotNullExpressionValue(listView, decodeString(new byte[]{}, new byte[]{}));
        this.recyclerView = (RecyclerView)listView;
        View fabView = view.findViewById(R.id.iiIiIiIiiIiiIiI111);
        Intrinsics.checkNotNullExpressionValue(fabView, decodeString(new byte[]{}, new byte[]{}));
        this.floatingActionButton = (FloatingActionButton)fabView;
        View emptyLayout = view.findViewById(R.id.oOOooOoOOOooOoOoooo);
        Intrinsics.checkNotNullExpressionValue(emptyLayout, decodeString(new byte[]{}, new byte[]{}));
        this.emptyView = (LinearLayout)emptyLayout;
    }

    private final void setupRecyclerView() {
        this.adapter = new ScheduleAdapter(this.items);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs. The same guard pattern protects every field read below.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView attachedRecyclerView = this.recyclerView;
        if (attachedRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            attachedRecyclerView = null;
        }

        ScheduleAdapter scheduleAdapter = this.adapter;
        if (scheduleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            scheduleAdapter = null;
        }

        attachedRecyclerView.setAdapter(scheduleAdapter);
        ScheduleAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            clickAdapter = null;
        }

        // Clicks are routed to the static onItemClick, with this fragment passed explicitly.
        clickAdapter.setOnItemClickListener((itemAdapter, itemView, position) -> onItemClick(this, itemAdapter, itemView, position));
    }

    private static final void onItemClick(ScheduleFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // position indexes the fragment's own items list, so header rows and data rows share one
        // index space. Only ScheduleData rows start an activity; tapping a DateHeader does
        // nothing.
        ScheduleListItem scheduleListItem = fragment.items.get(position);
        if (scheduleListItem instanceof ScheduleListItem.ScheduleData) {
            MBRewardVideoActivity.Companion companion = MBRewardVideoActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, decodeString(new byte[]{}, new byte[]{}));
            // Passes the tapped item's id. requireContext throws if the fragment is not attached.
            companion.start(context, ((ScheduleListItem.ScheduleData)scheduleListItem).getScheduleItem().getId());
        }

    }

    private static final void openPicturePreview(ScheduleFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        // Started for a result with PICTURE_REQUEST_CODE, so onActivityResult can reload on
        // RESULT_OK.
        Intent intent = new Intent(fragment.getContext(), PicturePreviewActivity.class);
        fragment.startActivityForResult(intent, PICTURE_REQUEST_CODE);
    }

    private final void setupFabClick() {
        FloatingActionButton floatingActionButton = this.floatingActionButton;
        if (floatingActionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            floatingActionButton = null;
        }

        floatingActionButton.setOnClickListener(view -> openPicturePreview(this, view));
    }

    private final void loadSchedules() {
        // Does nothing while the fragment is detached, because the repository call needs a
        // context.
        Context context = this.getContext();
        if (context != null) {
            List<ScheduleItem> scheduleItems = ScheduleRepository.INSTANCE.loadItems(context);
            List<ScheduleListItem> listItems = buildListItems(scheduleItems);
            // The list is cleared and refilled rather than replaced. The whole adapter is then
            // refreshed, and the empty state is recomputed from the new contents.
            this.items.clear();
            this.items.addAll((Collection)listItems);
            ScheduleAdapter scheduleAdapter = this.adapter;
            if (scheduleAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                scheduleAdapter = null;
            }

            scheduleAdapter.notifyDataSetChanged();
            this.updateEmptyState();
        }
    }

    private final List<ScheduleListItem> buildListItems(List<ScheduleItem> items) {
        // An empty input returns early, before either date format is created.
        if (items.isEmpty()) {
            return ListUtils.emptyList();
        }
        else {
            List<ScheduleListItem> result = new ArrayList<ScheduleListItem>();
            // headerFormat produces the visible header text, and groupKeyFormat produces the key
            // that decides grouping. Items whose start times format to the same key fall into one
            // group.
            DateFormat headerFormat = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault());
            DateFormat groupKeyFormat = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault());
            // Sorting first puts each group's items in start-time order. It also makes the
            // LinkedHashMap's insertion order follow each group's earliest item.
            Iterable sortedItems = (Iterable)CollectionUtilsKt.sortedWith((Iterable)items, new ScheduleFragment$StartTimeComparator<>());
            // 按开始时间排序后按日期分组，保持插入顺序
            Map groups = new LinkedHashMap();
            Iterator sortedIterator = sortedItems.iterator();

            while(sortedIterator.hasNext()) {
                Object element = sortedIterator.next();
                ScheduleItem scheduleItem = (ScheduleItem)element;
                String dayKey = groupKeyFormat.format(new Date(scheduleItem.getStartTime()));
                // The first item with a given key creates that key's list, and later items with
                // the same key are appended to it.
                Object group = groups.get(dayKey);
                if (group == null) {
                    ArrayList newGroup = new ArrayList();
                    groups.put(dayKey, newGroup);
                    group = (List)newGroup;
                }

                ((List)group).add(element);
            }

            Iterator entryIterator = MapUtils.entries(groups).entrySet().iterator();

            while(entryIterator.hasNext()) {
                Map.Entry<String, List<ScheduleItem>> entry = (Map.Entry)entryIterator.next();
                String key = entry.getKey();
                List<ScheduleItem> groupItems = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(groupItems, decodeString(new byte[]{}, new byte[]{}));
                // The header text comes from the group's first item, which after sorting has the
                // earliest start time. Example: with start times A < B < C, where A and B share a
                // key and C has another, the result is [header for A, A, B, header for C, C].
                String headerText = headerFormat.format(new Date(((ScheduleItem)CollectionUtilsKt.first(groupItems)).getStartTime()));
                Intrinsics.checkNotNullExpressionValue(headerText, decodeString(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullExpressionValue(key, decodeString(new byte[]{}, new byte[]{}));
                // Each DateHeader carries both the display text and the grouping key.
                result.add(new ScheduleListItem.DateHeader(headerText, key));
                Iterator groupIterator = groupItems.iterator();

                while(groupIterator.hasNext()) {
                    ScheduleItem scheduleItem = (ScheduleItem)groupIterator.next();
                    result.add(new ScheduleListItem.ScheduleData(scheduleItem));
                }
            }

            return result;
        }
    }

    private final void updateEmptyState() {
        // Shows either the list or the empty layout, never both. The values 8 and 0 are View.GONE
        // and View.VISIBLE.
        if (this.items.isEmpty()) {
            RecyclerView listView = this.recyclerView;
            if (listView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                listView = null;
            }

            listView.setVisibility(8);
            LinearLayout emptyLayout = this.emptyView;
            if (emptyLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                emptyLayout = null;
            }

            emptyLayout.setVisibility(0);
        } else {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                recyclerView = null;
            }

            recyclerView.setVisibility(0);
            LinearLayout emptyLayout = this.emptyView;
            if (emptyLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                emptyLayout = null;
            }

            emptyLayout.setVisibility(8);
        }

    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public ScheduleFragment() {
    }

    /**
     * Has no fields or methods apart from its constructors.
     */
    public static final class Companion {
        private Companion() { }

        /**
         * Calls the private constructor and ignores marker.
         */
        public Companion(SyntheticDefaultsMarker marker) {
            this();
        }
    }
}
