package com.dratavan.cutesound.audio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 录制声音
 */
public class AudioRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("录制声音");
        ((TextView) findViewById(R.id.user_plain_text)).setText(getIntent().getBooleanExtra("is_update_user_voice", false) ? "更新我的声音" : "");
    }
}
