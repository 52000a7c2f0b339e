package com.dratavan.cutesound.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 我的标签
 */
public class MyLabelsActivity extends BaseActivity {

    public static void start(android.app.Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, MyLabelsActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("我的标签");
        ((TextView) findViewById(R.id.user_plain_text)).setText("类型 " + getIntent().getIntExtra("type", 0));
    }
}
