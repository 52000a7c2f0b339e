package com.dratavan.cutesound.home.activity;

import android.content.Context;
import android.content.Intent;import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 我的收藏
 */
public class AttentionHomeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttentionHomeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("我的收藏");
    }
}
