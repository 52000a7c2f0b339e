package com.dratavan.cutesound.ui.widget.dynamicface;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

/**
 * 麦上表情面板: 点一个表情发到公屏; 能玩骰子时多一个骰子
 */
public class DynamicFaceDialog extends Dialog {

    private static final String[] FACES = {"😀", "😂", "😍", "👏", "🎉"};

    public DynamicFaceDialog(Context context, boolean withDice) {
        super(context);
        LinearLayout faces = new LinearLayout(context);
        for (String face : FACES) {
            add(faces, face);
        }
        if (withDice) {
            add(faces, "🎲");
        }
        setContentView(faces);
    }

    private void add(LinearLayout faces, String face) {
        TextView item = new TextView(getContext());
        item.setText(face);
        item.setTextSize(28);
        item.setPadding(16, 16, 16, 16);
        item.setOnClickListener(v -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null) {
                IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(
                        String.valueOf(roomInfo.getRoomId()), face), null);
            }
            dismiss();
        });
        faces.addView(item);
    }
}
