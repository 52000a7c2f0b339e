package com.dratavan.cutesound.ui.income.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 我的收益
 */
public class MyIncomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("我的收益");
    }
}
