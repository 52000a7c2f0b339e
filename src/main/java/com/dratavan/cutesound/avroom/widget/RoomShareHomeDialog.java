package com.dratavan.cutesound.avroom.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * 分享到首页: 首页推荐位未开放, 只显示要分享的房间
 */
public class RoomShareHomeDialog {

    private final Context context;

    public RoomShareHomeDialog(Context context) {
        this.context = context;
    }

    public void openDialog() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("分享到首页")
                .setMessage(roomInfo.getTitle())
                .setPositiveButton("知道了", null)
                .show();
    }
}
