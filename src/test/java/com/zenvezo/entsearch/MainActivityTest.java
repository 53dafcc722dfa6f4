/*
 * Robolectric test that the application object is App and that the main activity's tab strip
 * drives its ViewPager2. There are seven tabs and the first is selected at start. A click on a tab
 * moves the pager and resumes that page's fragment.
 */
package com.zenvezo.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.zenvezo.entsearch.init.App;
import com.zenvezo.entsearch.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheFirstTabAndSwitchesTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DslTabLayout tabs = activity.findViewById(R.id.main_tabs);
        ViewPager2 pager = activity.findViewById(R.id.main_pager);
        assertEquals(7, tabs.getChildCount());
        assertEquals(activity.getString(R.string.tab_enterprise), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // The click's page change is processed on the main looper, so the looper is idled before
        // the pager is read.
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f3"
        // is page 3. Only the current page is resumed.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f3").isResumed());
    }
}
