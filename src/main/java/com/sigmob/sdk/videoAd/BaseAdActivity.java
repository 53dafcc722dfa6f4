/*
 * The receiver is registered only between onResume and onPause. Registering returns the last
 * battery intent for an immediate update, later broadcasts reach showBattery through onReceive,
 * and onPause unregisters it. showBattery turns level and scale into a fraction for the view and a
 * rounded percentage for the text.
 */
package com.sigmob.sdk.videoAd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.views.BatteryCountProgressView;

/** Tools menu item 0: the battery level, from the system's battery broadcast, on BatteryCountProgressView. */
public class BaseAdActivity extends AMapPermissionActivity {

    private BatteryCountProgressView batteryView;
    private TextView percentText;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_battery);
        batteryView = findViewById(R.id.battery_view);
        percentText = findViewById(R.id.battery_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is sticky: the last one comes back at once, later ones through the receiver
        showBattery(registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(batteryReceiver);
    }

    private void showBattery(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing level defaults to -1 and a missing scale to 100, so an intent without a level
        // is dropped by the check below.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A negative level or a scale of zero or less is skipped, which also keeps the division
        // below from dividing by zero.
        if (level < 0 || scale <= 0) {
            return;
        }
        // For example, level 57 of scale 100 gives 0.57. The text reads the percent back from the
        // view and rounds it, showing 57.
        batteryView.setPercent(level / (float) scale);
        percentText.setText(getString(R.string.battery_percent, Math.round(batteryView.getPercent() * 100)));
    }
}
