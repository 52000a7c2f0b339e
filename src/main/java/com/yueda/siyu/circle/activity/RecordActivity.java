package com.yueda.siyu.circle.activity;

import android.content.Context;
import android.content.Intent;import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 获赞记录
 */
public class RecordActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("获赞记录");
        ((TextView) findViewById(R.id.user_plain_text)).setText("类型 " + getIntent().getIntExtra("type", 0));
    }
}
