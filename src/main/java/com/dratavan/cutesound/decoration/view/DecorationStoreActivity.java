package com.dratavan.cutesound.decoration.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 装扮商城
 */
public class DecorationStoreActivity extends BaseActivity {

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, DecorationStoreActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("装扮商城");
        ((TextView) findViewById(R.id.user_plain_text)).setText("ID " + getIntent().getLongExtra("userId", 0));
    }
}
