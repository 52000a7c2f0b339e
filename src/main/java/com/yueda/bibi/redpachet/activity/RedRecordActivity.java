package com.yueda.bibi.redpachet.activity;

import android.content.Context;
import android.content.Intent;import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 红包记录
 */
public class RedRecordActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedRecordActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("红包记录");
    }
}
