/*
 * Stateless forwarder with a single eagerly created instance: sendMessage hands the given room
 * message to IMNetEaseManager, passing null as the second argument.
 */
package com.dratavan.xchat_android_core.kick;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 踢人, 拉黑, 抱下麦后发到房间里的提示消息
 */
public class KickModel extends BaseModel {
    private static final KickModel instance = new KickModel();

    public static KickModel get() {
        return instance;
    }

    public void sendMessage(ChatRoomMessage message) {
        IMNetEaseManager.get().sendChatRoomMessage(message, null);
    }
}
