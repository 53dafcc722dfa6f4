package com.amap.api.offlineservice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The app's own base activity: a loading state and an empty state for its screens. */
public class AMapPermissionActivity extends AppCompatActivity {

    public void showLoading(boolean show) {
    }

    public void showEmptyState(LinearLayout container, TextView text, Button button, String message, boolean showButton) {
        container.setVisibility(View.VISIBLE);
        text.setText(message);
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }
}
