package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * 房间管理员: 显示所管房间的标题
 */
public class RoomManagerActivity extends BaseActivity {

    public static void start(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, RoomManagerActivity.class);
        intent.putExtra("roomTitle", roomInfo == null ? "" : roomInfo.getTitle());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_plain);
        initTitleBar(getString(R.string.room_manager_title));
        ((TextView) findViewById(R.id.tv_room_plain_info)).setText(getIntent().getStringExtra("roomTitle"));
    }
}
