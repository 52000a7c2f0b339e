package com.dratavan.cutesound.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 编辑资料
 */
public class UserInfoModifyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("编辑资料");
        ((TextView) findViewById(R.id.user_plain_text)).setText(getIntent().getStringExtra("title"));
    }
}
