package com.umeng.message.inapp;

import android.os.Bundle;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;

/** Tools grid's ruler: RulerMeasureView (touch sets two markers, it shows the distance between them). */
public class UmengSplashMessageActivity extends AMapPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_ruler_measure);
    }
}
