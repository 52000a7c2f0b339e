package com.yueda.siyu.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 动态详情(文字动态)
 */
public class CircleDetailActivity extends BaseActivity {

    private static final String EXTRA_ID = "id";

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_plain);
        initTitleBar(getString(R.string.circle_detail_title));
        ((TextView) findViewById(R.id.circle_plain_text)).setText(getIntent().getStringExtra(EXTRA_ID));
    }
}
