/*
 * Runs a phone angle-measuring screen built on ProtractorView. onCreate inflates the layout, makes
 * the status bar transparent, then binds views in initViews and attaches listeners in
 * setupListeners. That order matters, because setupListeners throws if any view field is still
 * null. The action button cycles through three states held in measuring and resultShown: idle,
 * measuring, finished, then idle again. Angle updates arrive through
 * BridgeActivity$setupListeners$4, which reads angleText through getAngleText, and every UI string
 * passes through decodeText.
 */
package com.xiaomi.mipush.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.views.ProtractorView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Nullable2;

/**
 * 手机测角工具 - 使用自定义 ProtractorView
 */
public final class BridgeActivity extends AMapPermissionActivity {

    /**
     * Together with resultShown this holds the screen state. Each state setter leaves the pair as
     * false/false, true/false or false/true, so the two are never both true.
     */
    public boolean measuring = false;
    public boolean resultShown = false;
    public TextView angleText;
    public ProtractorView protractorView;
    public Button actionButton;
    public ImageView backButton;
    public ImageView infoButton;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nnNnnmmmnNnNmmm);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();

        initViews();
        setupListeners();
    }

    /**
     * This must run after setContentView, since findViewById searches the inflated layout. Each
     * lookup is checked for null, so a missing view fails here instead of at first use.
     */
    public final void initViews() {
        backButton = findViewById(R.id.i1iiiiIii1iIiiiI);
        Intrinsics.checkNotNullExpressionValue(backButton, decodeText(new byte[]{}, new byte[]{}));
        infoButton = findViewById(R.id.i11iIiIi1iiiIiIi);
        Intrinsics.checkNotNullExpressionValue(infoButton, decodeText(new byte[]{}, new byte[]{}));
        protractorView = findViewById(R.id.i1ii111i1iIiiI);
        Intrinsics.checkNotNullExpressionValue(protractorView, decodeText(new byte[]{}, new byte[]{}));
        actionButton = findViewById(R.id.l1ll1l1llLllLlL1);
        Intrinsics.checkNotNullExpressionValue(actionButton, decodeText(new byte[]{}, new byte[]{}));
        angleText = findViewById(R.id.l1lLllLlLl1llLl);
        Intrinsics.checkNotNullExpressionValue(angleText, decodeText(new byte[]{}, new byte[]{}));
    }

    public final void setupListeners() {
        // Each view must have been bound by initViews before it is used
        if (backButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        backButton.setOnClickListener(v -> onBackClick(this, v));

        if (infoButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        infoButton.setOnClickListener(v -> onInfoClick(this, v));

        if (actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        actionButton.setOnClickListener(v -> onActionClick(this, v));

        if (protractorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        // The listener gets this activity so it can reach angleText each time the angle changes.
        protractorView.setOnAngleChangeListener(new BridgeActivity$setupListeners$4(this));
    }

    /**
     * Returns to the starting state: it clears both flags, resets the protractor and puts back the
     * idle labels on the button and the angle text.
     */
    public final void setIdleState() {
        measuring = false;
        resultShown = false;

        if (protractorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        protractorView.reset();
        if (actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        actionButton.setText(decodeText(new byte[]{}, new byte[]{}));
        if (angleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        angleText.setText(decodeText(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns on measuring mode in the protractor and replaces the button label and the angle text.
     */
    public final void setMeasuringState() {
        measuring = true;
        resultShown = false;

        if (protractorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        protractorView.setMeasuringMode(true);
        if (actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        actionButton.setText(decodeText(new byte[]{}, new byte[]{}));
        if (angleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        angleText.setText(decodeText(new byte[]{}, new byte[]{}));
    }

    /**
     * Stops measuring but leaves angleText alone, so the last angle shown stays on screen as the
     * result.
     */
    public final void setFinishedState() {
        measuring = false;
        resultShown = true;

        if (protractorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        protractorView.setMeasuringMode(false);
        if (actionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        }
        actionButton.setText(decodeText(new byte[]{}, new byte[]{}));
    }

    public static String decodeText(byte[] bytes, byte[] key) {
        byte[] result = xorBytes(bytes, key);
        return new String(result, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Does the same in-place repeating-key XOR as the listener class. The offset term is zero, so
     * the loop covers data exactly.
     */
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int offset = BridgeActivity.class.getName().length() - BridgeActivity.class.getName().length();

        for (int i = 0, j = 0; i < dataLen + offset; i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * Shows a one-button dialog whose button only dismisses it.
     */
    public final void showInfoDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(decodeText(new byte[]{}, new byte[]{}))
                .setMessage(decodeText(new byte[]{}, new byte[]{}))
                .setPositiveButton(decodeText(new byte[]{}, new byte[]{}), (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    public static final void dismissDialog(DialogInterface d, int w) { d.dismiss(); }

    /**
     * Moves the cycle one step. On the first tap both flags are false, so it calls
     * setMeasuringState. On the second tap measuring is true and resultShown is false, so it calls
     * setFinishedState. On the third tap resultShown is true, so it calls setIdleState. The last
     * branch tests only resultShown, so any state with that flag set goes back to idle.
     */
    public static final void onActionClick(BridgeActivity s, View _v) {
        Intrinsics.checkNotNullParameter(s, decodeText(new byte[]{}, new byte[]{}));
        boolean measuring = s.measuring;
        if (!measuring && !s.resultShown) {
            s.setMeasuringState();
        } else if (measuring && !s.resultShown) {
            s.setFinishedState();
        } else if (s.resultShown) {
            s.setIdleState();
        }
    }

    public static final void onBackClick(BridgeActivity s, View _v) {
        Intrinsics.checkNotNullParameter(s, decodeText(new byte[]{}, new byte[]{}));
        // finish closes this screen and returns to whatever activity is beneath it.
        s.finish();
    }

    public static final void onInfoClick(BridgeActivity s, View _v) {
        Intrinsics.checkNotNullParameter(s, decodeText(new byte[]{}, new byte[]{}));
        s.showInfoDialog();
    }

    /**
     * A static accessor used by the angle listener. It returns null until initViews has run, and
     * the listener checks for that.
     */
    public static final TextView getAngleText(BridgeActivity s) { return s.angleText; }
}
