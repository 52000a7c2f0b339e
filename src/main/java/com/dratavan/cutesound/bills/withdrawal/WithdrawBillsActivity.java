/*
 * Sets the data-bound layout as content and titles the screen through the base activity's
 * initTitleBar. It then gives view_pager a WithdrawBillsPagerAdapter built on the activity's
 * support fragment manager.
 */
package com.dratavan.cutesound.bills.withdrawal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bills.adapter.WithdrawBillsPagerAdapter;

/**
 * 提现记录: activity_withdraw_bills 的页面, 由 WithdrawBillsPagerAdapter 给出 BillListFragment
 */
public class WithdrawBillsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before findViewById below, or view_pager is not in the view tree yet.
        DataBindingUtil.setContentView(this, R.layout.activity_withdraw_bills);
        initTitleBar("提现记录");
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new WithdrawBillsPagerAdapter(getSupportFragmentManager()));
    }
}
