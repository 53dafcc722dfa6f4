package cn.veltelio.common.base;

import android.os.Bundle;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;

/** Tools menu item 2: a full-screen two-axis ruler (RulerView: touch drags its lines, it draws the readout). */
public class MWActivity extends AMapPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_ruler);
    }
}
