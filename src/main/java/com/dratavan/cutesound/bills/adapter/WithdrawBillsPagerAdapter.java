/*
 * Gives a view pager its pages; getCount allows only one page. The fragments list is created empty
 * on first use and nothing in this class adds to it, so position 0 yields a new BillListFragment
 * each time it is requested.
 */
package com.dratavan.cutesound.bills.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.cutesound.bills.withdrawal.BillListFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawBillsPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public WithdrawBillsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        BaseFragment fragment = null;
        final int size = fragments.size();
        // The size check keeps get from throwing IndexOutOfBoundsException when the list is
        // shorter than the position.
        if (size > 0 && size > position) {
            fragment = fragments.get(position);
        }
        if (position == 0 && fragment == null) {
            return new BillListFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
