package com.dratavan.cutesound.avroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 房间反馈
 */
public class RoomFeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_plain);
        initTitleBar(getString(R.string.room_feedback_title));
        ((TextView) findViewById(R.id.tv_room_plain_info)).setText(getString(R.string.room_feedback_title));
    }
}
