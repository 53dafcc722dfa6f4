package com.mbridge.msdk.video.js.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.views.CustomWebView;

/**
 * A guide of the electricity tab (ElecFragment's guide rows): the guide's title over its web page.
 * ElecFragment puts the title and the url under hidden extra keys, which are both "" in this build, so this
 * screen reads them under that same key (the url, put last, is what the key holds).
 */
public final class AbstractJSActivity extends AMapPermissionActivity {
    static final String EXTRA_TITLE = "";
    static final String EXTRA_URL = "";

    private CustomWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elec_guide);
        findViewById(R.id.i1iiiiIii1iIiiiI).setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        ((TextView) findViewById(R.id.oOOOoooOoOOOOoOoo)).setText(title);
        webView = findViewById(R.id.elec_guide_web);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroyWebView();
        super.onDestroy();
    }
}
