/*
 * Process-wide holder of the current room's gift values and of whether they came straight from the
 * server. The asynchronous fetch stores its result through the two-argument setter with fromServer
 * true, and a reconnect runs the same fetch without a callback. Turning the room's gift value
 * display off clears both fields. The broadcast method sends a custom gift value message to the
 * current chat room.
 */
package com.dratavan.xchat_android_core.room.giftvalue.helper;

import android.annotation.SuppressLint;

import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftValueAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

/**
 * 当前房间的礼物值: 从服务端取来并记下最新的礼物值, 并通知房间里的人同步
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

    /** 从服务端取当前房间的礼物值; callback 可为 null */
    @SuppressLint("CheckResult")
    public void updateRoomGiftValue(boolean isReconnect, SimpleCallback<String> callback) {
        // The subscription is not kept, so it cannot be cancelled; on failure the stored value
        // stays as it was and only callback learns of it, with code -1.
        GiftValueModel.get().getRoomGiftValue().subscribe(value -> {
            updateRoomGiftValue(value, true);
            if (callback != null) {
                callback.onSuccess("");
            }
        }, e -> {
            if (callback != null) {
                callback.onFail(-1, e.getMessage());
            }
        });
    }

    /** 断线重连后重新取礼物值 */
    public void handleReconnect(boolean isReconnect) {
        updateRoomGiftValue(isReconnect, null);
    }

    /** 礼物值随房间的开关显示; 关掉时清掉本地的值 */
    public void openOrCloseGiftValue() {
        // When the room's display flag is on, this method changes nothing.
        if (!AvRoomDataManager.get().isShowGiftValue()) {
            roomGiftValue = null;
            fromServer = false;
        }
    }

    public void sendRoomGiftValueMsg(RoomGiftValue value) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room nothing is sent.
        if (roomInfo == null) {
            return;
        }
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(roomInfo.getRoomId()), new RoomGiftValueAttachment()), null);
    }
}
