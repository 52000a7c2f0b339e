/*
 * Pages over a caller-supplied list of fragments, one page per entry, in list order.
 */
package com.dratavan.cutesound.avroom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 房内榜的贡献榜与魅力榜两页
 */
public class RoomRankPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept as passed, not copied, so changing it later also changes the pages and
     * needs notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public RoomRankPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
