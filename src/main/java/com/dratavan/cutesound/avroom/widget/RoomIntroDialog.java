/*
 * Pops up an alert about the room the user is in, read from AvRoomDataManager at the moment
 * showDialog is called. The title is the room description, the message is the introduction, and
 * the one button only closes the alert.
 */
package com.dratavan.cutesound.avroom.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * 房间简介弹框: 当前房间的话题与简介
 */
public class RoomIntroDialog {

    private final Context context;

    public RoomIntroDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Before a room is entered there is nothing to describe, so no dialog opens.
        if (roomInfo == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(roomInfo.getRoomDesc())
                .setMessage(roomInfo.getIntroduction())
                .setPositiveButton("知道了", null)
                .show();
    }
}
