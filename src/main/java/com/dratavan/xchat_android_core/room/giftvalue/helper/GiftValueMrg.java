package com.dratavan.xchat_android_core.room.giftvalue.helper;

import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftValueAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

/**
 * 当前房间的礼物值: 记下最新的礼物值, 并通知房间里的人同步
 */
public class GiftValueMrg {
    private static final GiftValueMrg instance = new GiftValueMrg();

    private RoomGiftValue roomGiftValue;
    private boolean fromServer;

    public static GiftValueMrg get() {
        return instance;
    }

    /** fromServer: 这份礼物值是否服务端刚给出的 */
    public void updateRoomGiftValue(RoomGiftValue value, boolean fromServer) {
        this.roomGiftValue = value;
        this.fromServer = fromServer;
    }

    public void sendRoomGiftValueMsg(RoomGiftValue value) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(roomInfo.getRoomId()), new RoomGiftValueAttachment()), null);
    }
}
