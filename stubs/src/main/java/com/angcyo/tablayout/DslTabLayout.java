package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.PageController;

/**
 * Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves: a row of tab views
 * (its children). A tap on a tab asks the pager delegate for that page; a page change selects its tab.
 */
public class DslTabLayout extends LinearLayout {
    private PageController pageController;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (pageController != null) {
                pageController.selectPage(pageController.getCurrentItem(), index, false, true);
            }
        });
    }

    public void setupViewPager(PageController controller) {
        pageController = controller;
        onPageSelected(controller.getCurrentItem());
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
