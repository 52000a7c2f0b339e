// Stand-in for the unserved BannerViewPager (com.zhpan.bannerview), under the name its callers
// use: a page-change listener whose methods do nothing until overridden.
package com.zhpan.bannerview.a;

import android.support.v4.view.ViewPager;

public class b implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
