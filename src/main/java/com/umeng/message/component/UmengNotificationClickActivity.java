package com.umeng.message.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.RecordItem;
import com.zenvezo.entsearch.ui.main.adapter.RecordAdapter;

import java.util.List;

import unnamed.RecordCache;

/**
 * The usage records of one type (electricity or water; ElecFragment's records block passes the type): the
 * records RecordCache keeps for that type in RecordAdapter, and an add button that opens the record form
 * (VideoPreviewActivity) with the same type, reloading when the form saves.
 * ElecFragment and VideoPreviewActivity pass the type under a hidden extra key, which is "" in this build; this
 * screen reads and passes it under that same key.
 */
public final class UmengNotificationClickActivity extends AMapPermissionActivity {
    static final String EXTRA_TYPE = "";

    private String type;
    private RecordAdapter adapter;
    private TextView emptyView;
    private final ActivityResultLauncher<Intent> addRecord = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadRecords();
                }
            });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elec_records);
        String extra = getIntent().getStringExtra(EXTRA_TYPE);
        type = extra == null ? "" : extra;
        findViewById(R.id.i1iiiiIii1iIiiiI).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.oOOOoooOoOOOOoOoo)).setText(R.string.elec_records);
        emptyView = findViewById(R.id.elec_records_empty);
        RecyclerView list = findViewById(R.id.elec_records_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(type);
        list.setAdapter(adapter);
        findViewById(R.id.elec_records_add).setOnClickListener(v ->
                addRecord.launch(new Intent(this, VideoPreviewActivity.class).putExtra(EXTRA_TYPE, type)));
        loadRecords();
    }

    private void loadRecords() {
        List<RecordItem> records = RecordCache.INSTANCE.loadRecords(this, type);
        adapter.setRecords(records);
        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
