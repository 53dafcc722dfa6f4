/*
 * Hosts the app's tab fragments in a pager that swiping cannot move. The pager's adapter builds
 * each page through newTab and takes its page count from the number of child views in the
 * DslTabLayout. ViewPager2Delegate links the pager and the tab bar, so pages change only through
 * the tabs. newTab knows seven positions, matching the tab order in activity_main.
 */
package com.zenvezo.entsearch.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.ui.main.fragment.CorporateInfoFragment;
import com.zenvezo.entsearch.ui.main.fragment.ElecFragment;
import com.zenvezo.entsearch.ui.main.fragment.HelpFragment;
import com.zenvezo.entsearch.ui.main.fragment.LifeAssistantFragment;
import com.zenvezo.entsearch.ui.main.fragment.MineFragment;
import com.zenvezo.entsearch.ui.main.fragment.ScheduleFragment;
import com.zenvezo.entsearch.ui.main.fragment.WishPoolFragment;
import com.zenvezo.entsearch.ui.main.view.ViewPager2Delegate;

/** The main screen: the app's tab fragments in a ViewPager2, one tab of the DslTabLayout each. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager2 pager = findViewById(R.id.main_pager);
        DslTabLayout tabs = findViewById(R.id.main_tabs);
        // With swiping off, the only way to another page is through the tab bar and the delegate.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return newTab(position);
            }

            @Override
            public int getItemCount() {
                // The page count follows the layout's tabs. A tab beyond the seventh would reach
                // newTab's default case and throw, so a new tab in activity_main also needs a case
                // in newTab.
                return tabs.getChildCount();
            }
        });
        ViewPager2Delegate.factory.attach(pager, tabs);
    }

    /** The fragment of tab {@code position}, in the order of the tabs in activity_main. */
    static Fragment newTab(int position) {
        switch (position) {
            case 0:
                return new CorporateInfoFragment();
            case 1:
                return new ScheduleFragment();
            case 2:
                return new WishPoolFragment();
            case 3:
                return new ElecFragment();
            case 4:
                return LifeAssistantFragment.companion.newInstance();
            case 5:
                // The help fragment is handed its own position, 5.
                return HelpFragment.Companion.newInstance(position);
            case 6:
                return MineFragment.companion.create();
            default:
                // Reached only for a negative position or one past 6, that is, when the layout has
                // more tabs than there are cases.
                throw new IllegalArgumentException("No tab " + position);
        }
    }
}
