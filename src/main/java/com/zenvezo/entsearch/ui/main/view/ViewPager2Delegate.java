/*
 * Connects a ViewPager2 to an optional DslTabLayout so that each follows the other. The
 * constructor registers the delegate as the pager's page-change callback and hands it to the tab
 * layout as its page controller. Pager scroll and selection events are then passed on to the tab
 * layout. Tab selections come back through selectPage, which moves the pager. Factory.attach wires
 * a pair in one call. The delegate stays reachable only through the references held by the pager
 * and the tab layout.
 */
package com.zenvezo.entsearch.ui.main.view;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import unnamed.PageController;
import unnamed.SyntheticDefaultsMarker;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements PageController {

    @NotNull
    public static final Factory factory = new Factory(null);

    @NotNull
    private final ViewPager2 viewPager;

    @Nullable2
    private final DslTabLayout tabLayout;



    /**
     * XORs every byte of data in place with the key, repeated cyclically, and returns the same
     * array, so the caller's array is overwritten. With a 3-byte key, bytes 0, 1, 2, 3 use key
     * bytes 0, 1, 2, 0. An empty key with non-empty data throws ArrayIndexOutOfBoundsException at
     * key[0].
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The class-name length is added and then subtracted, so expandedLen equals data.length.
        int expandedLen = dataLen+ ViewPager2Delegate.class.getName().length()-ViewPager2Delegate.class.getName().length();
        int i = 0, j = 0;
        for (; i < expandedLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    /**
     * The input array is changed by the XOR before it is read as UTF-8.
     */
    public static String xorToString(byte[] data, byte[] key) {
        byte[] xorResult = xorBytes(data, key);
        return new String(xorResult, StandardCharsets.UTF_8);
    }


    @Override
    public void selectPage(int i, int i1, boolean b, boolean b1) {
        // i is taken as the current page and i1 as the target. The scroll animates only when the
        // target is at most one page away: 2 to 3 animates, while 0 to 4 jumps.
        this.viewPager.setCurrentItem(i1, Math.abs(i1 - i) <= 1);
    }

    @Nullable2
    public final DslTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @Override
    public int getCurrentItem() {
        return this.viewPager.getCurrentItem();
    }

    @NotNull
    public final ViewPager2 getViewPager() {
        return this.viewPager;
    }

    /**
     * Each pager callback is forwarded only when a tab layout was supplied, so a pager without
     * tabs still works.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageSelected(position);
        }

    }

    public ViewPager2Delegate(@NotNull ViewPager2 viewPager, @Nullable2 DslTabLayout tabLayout) {
        super();
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // Registering makes the pager send scroll events here. setupViewPager lets the tab layout
        // call selectPage and getCurrentItem on this delegate.
        this.viewPager.registerOnPageChangeCallback(this);
        if (this.tabLayout != null) {
            this.tabLayout.setupViewPager(this);
        }

    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(SyntheticDefaultsMarker marker) {
            this();
        }

        /**
         * Same cyclic in-place XOR as the outer class; the class-name lengths cancel, so the loop
         * covers data.length bytes.
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int expandedLen = dataLen+ ViewPager2Delegate.Factory.class.getName().length()-ViewPager2Delegate.Factory.class.getName().length();
            int i = 0, j = 0;
            for (; i < expandedLen; i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
            }
            return data;
        }

        public static String decode(byte[] data, byte[] key) {
            byte[] xorResult = xorBytes(data, key);
            return new String(xorResult, StandardCharsets.UTF_8);
        }

        /**
         * The new instance is not returned; it is kept alive by the pager's callback registration.
         */
        public final void attach(@NotNull ViewPager2 viewPager, @Nullable2 DslTabLayout tabLayout) {
            new ViewPager2Delegate(viewPager, tabLayout);
        }
    }
}
