/*
 * On open, the stored scale (normal when none is stored) picks the checked button and sizes the
 * sample. Each later check stores the chosen scale and sizes the sample again. The sample is
 * always 16 sp times the current scale.
 */
package com.umeng.message;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.blankj.utilcode.util.SPUtils;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.FontSizeEvent;
import com.zenvezo.entsearch.entity.SpConstants;

/**
 * The font size setting of the mine tab: small, normal or big (SpConstants' scales), kept under
 * SpConstants' FONT_SCALE key; each change is a FontSizeEvent that the sample text follows.
 */
public final class UmengNotifyClickActivity extends AMapPermissionActivity {
    private static final float SAMPLE_TEXT_SP = 16f;
    private TextView sample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_font_size);
        sample = findViewById(R.id.tv_font_sample);
        RadioGroup group = findViewById(R.id.rg_font_size);
        SpConstants sp = SpConstants.INSTANCE;
        float scale = SPUtils.getInstance().getFloat(sp.getFONT_SCALE(), sp.getFONT_SCALE_NORMAL());
        // The stored scale is compared exactly with small and big; any other value checks the
        // normal button.
        group.check(scale == sp.getFONT_SCALE_SMALL() ? R.id.rb_font_small
                : scale == sp.getFONT_SCALE_BIG() ? R.id.rb_font_big : R.id.rb_font_normal);
        // The listener is attached only after check() and this direct sizing, so the initial
        // selection neither fires it nor writes the preference again.
        onFontSizeChanged(new FontSizeEvent(scale));
        group.setOnCheckedChangeListener((g, checkedId) -> {
            float chosen = checkedId == R.id.rb_font_small ? sp.getFONT_SCALE_SMALL()
                    : checkedId == R.id.rb_font_big ? sp.getFONT_SCALE_BIG() : sp.getFONT_SCALE_NORMAL();
            SPUtils.getInstance().put(sp.getFONT_SCALE(), chosen);
            onFontSizeChanged(new FontSizeEvent(chosen));
        });
    }

    private void onFontSizeChanged(FontSizeEvent event) {
        // For example, a scale of 1.25 gives a sample of 16 × 1.25 = 20 sp.
        sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, SAMPLE_TEXT_SP * event.getFontSize());
    }
}
