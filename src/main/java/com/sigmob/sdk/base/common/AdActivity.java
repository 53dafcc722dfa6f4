/*
 * Runs the whole scan synchronously inside onCreate, before the first frame is drawn. The
 * animation starts, PackageManager returns the installed packages, the list and the count are
 * filled, and the animation stops again. The progress bar is set to full, with the package count
 * as its content.
 */
package com.sigmob.sdk.base.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.process.AppListAdapter;
import com.zenvezo.entsearch.views.CircularProgressBar;

import java.util.List;

import unnamed.ScanAnimationView;

/**
 * Tools menu item 1 (behind the menu's permission check): scans the installed apps and lists them with
 * AppListAdapter, with ScanAnimationView spinning while it scans and CircularProgressBar showing the count.
 */
public class AdActivity extends AMapPermissionActivity {

    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_app_scan);
        ScanAnimationView scanView = findViewById(R.id.app_scan_animation);
        CircularProgressBar progressBar = findViewById(R.id.app_scan_progress);
        TextView countText = findViewById(R.id.app_scan_count);
        RecyclerView list = findViewById(R.id.app_scan_list);

        scanView.startScanning();
        PackageManager packageManager = getPackageManager();
        // Flag 0 asks for the basic PackageInfo of each package, without extra data such as its
        // activities or permissions.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppListAdapter(packages, packageManager));
        // The same size feeds both texts; for example, 42 packages give app_count formatted with
        // 42 and a bar content of "42".
        String count = getString(R.string.app_count, packages.size());
        progressBar.setContent(String.valueOf(packages.size()));
        // 1f is full progress, since the scan has already finished by this line.
        progressBar.setProgress(1f);
        countText.setText(count);
        scanView.stopScanning();
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AdActivity.class));
        }
    }
}
