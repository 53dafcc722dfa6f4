package com.zenvezo.entsearch;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenvezo.entsearch.ui.main.MainActivity;

import org.robolectric.shadows.ShadowLooper;

/** What the tab tests share: opening a tab of the main activity the way the user does. */
public final class MainTabs {
    private MainTabs() {
    }

    /** Taps tab {@code index} of {@code main} and returns that tab's fragment. */
    public static Fragment open(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }
}
