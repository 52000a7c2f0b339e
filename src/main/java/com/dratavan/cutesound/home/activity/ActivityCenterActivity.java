package com.dratavan.cutesound.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 活动中心
 */
public class ActivityCenterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityCenterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_center);
        initTitleBar(getString(R.string.activity_center));
    }
}
