/*
 * Wires a ViewPager to a MagicIndicator through one listener that relays every page callback
 * unchanged.
 */
package com.dratavan.cutesound.ui.widget.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /** Passes the pager's scrolling and page changes on to the indicator. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Each call adds one more listener and none is removed here, so binding the same pair
        // twice delivers every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
