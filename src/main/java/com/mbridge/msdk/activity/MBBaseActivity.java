/*
 * Builds the whole screen once in onCreate: the title and back button, then the three lists from a
 * single ContentBean. Nothing is loaded again while the screen stays open.
 */
package com.mbridge.msdk.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ContentBean;
import com.zenvezo.entsearch.ui.main.adapter.ElectricityAdapter;
import com.zenvezo.entsearch.ui.main.adapter.MainContentAdapter;
import com.zenvezo.entsearch.ui.main.adapter.PowerAdapter;

import unnamed.ElectricityDataLoader;

/**
 * The electricity tab's usage screen (second card of ElecFragment): the app's own electricity data from
 * ElectricityDataLoader: prices by province, appliance usage and saving tips, each in the adapter that shows it.
 */
public final class MBBaseActivity extends AMapPermissionActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elec_usage);
        findViewById(R.id.i1iiiiIii1iIiiiI).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.oOOOoooOoOOOOoOoo)).setText(R.string.elec_usage);

        ContentBean content = ElectricityDataLoader.INSTANCE.getContent();
        ElectricityAdapter prices = new ElectricityAdapter();
        PowerAdapter appliances = new PowerAdapter();
        MainContentAdapter tips = new MainContentAdapter(R.layout.item_power_saving);
        // Each list gets its empty adapter and layout manager before any data is set, so the
        // setList calls below fill views that are already attached.
        show(R.id.elec_usage_prices, prices);
        show(R.id.elec_usage_appliances, appliances);
        show(R.id.elec_usage_tips, tips);
        prices.setList(content.getElectricity());
        appliances.setList(content.getAppliancePowerUsage());
        tips.setList(content.getPowerSavingTips());
    }

    private void show(int listId, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling stops each list from taking the scroll gesture for itself,
        // so inside a scrolling parent it moves with that parent.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }
}
