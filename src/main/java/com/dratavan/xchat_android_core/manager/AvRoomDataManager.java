package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.processors.PublishProcessor;

/**
 * 当前房间的数据: 房间信息, 公屏消息与新公屏消息的推送
 */
public class AvRoomDataManager {
    private static volatile AvRoomDataManager instance;

    public RoomInfo mCurrentRoomInfo;
    private final List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    private final PublishProcessor<ChatRoomMessage> chatRoomMsgProcessor = PublishProcessor.create();

    public static AvRoomDataManager get() {
        if (instance == null) {
            synchronized (AvRoomDataManager.class) {
                if (instance == null) {
                    instance = new AvRoomDataManager();
                }
            }
        }
        return instance;
    }

    private AvRoomDataManager() {
    }

    public List<ChatRoomMessage> getChatRoomMessages() {
        return chatRoomMessages;
    }

    public PublishProcessor<ChatRoomMessage> getChatRoomMsgProcessor() {
        return chatRoomMsgProcessor;
    }

    /**
     * Keeps the message for screens opened later and pushes it to the ones showing now.
     */
    public void addChatRoomMessage(ChatRoomMessage message) {
        chatRoomMessages.add(message);
        chatRoomMsgProcessor.onNext(message);
    }
}
