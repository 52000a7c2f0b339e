package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 语音房间
 */
public class AVRoomActivity extends AppCompatActivity {

    public static final String EXTRA_ROOM_UID = "roomUid";
    public static final String EXTRA_ROOM_TYPE = "roomType";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_AVATAR = "avatar";

    public static void start(Context context, long roomUid) {
        start(context, roomUid, 0);
    }

    public static void start(Context context, long roomUid, int roomType) {
        start(context, roomUid, roomType, 0);
    }

    public static void start(Context context, long roomUid, int roomType, int from) {
        start(context, roomUid, roomType, from, null);
    }

    public static void start(Context context, long roomUid, int roomType, int from, String avatar) {
        Intent intent = new Intent(context, AVRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_UID, roomUid);
        intent.putExtra(EXTRA_ROOM_TYPE, roomType);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_AVATAR, avatar);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithAvatar(Context context, long roomUid, int roomType, int from, String avatar) {
        start(context, roomUid, roomType, from, avatar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(String.valueOf(getIntent().getLongExtra(EXTRA_ROOM_UID, 0)));
        setContentView(title);
    }
}
