/*
 * Lists the dance videos as vertical cards. It reuses CameraActivity.loadDances, so both mine-tab
 * screens parse the same raw resource in the same way.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.valratra.im.uikit.internal.camera.CameraActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.adapter.DanceAdapter;

/** The dances screen of the mine tab: the dance videos as cards (DanceAdapter). */
public final class FilePreviewActivity extends AMapPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_dances);
        RecyclerView list = findViewById(R.id.rv_dance);
        list.setLayoutManager(new LinearLayoutManager(this));
        DanceAdapter adapter = new DanceAdapter();
        list.setAdapter(adapter);
        // The resource is parsed again at each creation, and a read error surfaces here as an
        // UncheckedIOException.
        adapter.setList(CameraActivity.loadDances(this));
    }
}
