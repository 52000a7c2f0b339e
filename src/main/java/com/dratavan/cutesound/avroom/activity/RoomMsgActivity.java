package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 房间私聊消息
 */
public class RoomMsgActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomMsgActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_plain);
        initTitleBar(getString(R.string.room_msg_title));
        ((TextView) findViewById(R.id.tv_room_plain_info)).setText(getString(R.string.room_msg_title));
    }
}
