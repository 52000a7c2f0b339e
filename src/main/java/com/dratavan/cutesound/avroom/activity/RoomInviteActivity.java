package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 邀请上麦: 显示要抱上的麦位
 */
public class RoomInviteActivity extends BaseActivity {

    public static void start(Context context, int micPosition) {
        context.startActivity(new Intent(context, RoomInviteActivity.class).putExtra("micPosition", micPosition));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_plain);
        initTitleBar(getString(R.string.room_invite_title));
        ((TextView) findViewById(R.id.tv_room_plain_info)).setText(getString(R.string.room_seat, getIntent().getIntExtra("micPosition", 0) + 1));
    }
}
