package com.mbridge.msdk.out;

import android.os.Bundle;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.views.CustomWebView;

/**
 * The web page of the mine tab: a CustomWebView that loads the page at the web view's own address prefix
 * (the page has no path of its own).
 */
public final class LoadingActivity extends AMapPermissionActivity {
    private CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_web);
        webView = findViewById(R.id.web_view);
        webView.loadUrlWithPrefix("");
    }

    @Override
    protected void onDestroy() {
        webView.destroyWebView();
        super.onDestroy();
    }
}
