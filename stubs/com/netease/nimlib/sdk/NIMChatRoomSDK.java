/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

public class NIMChatRoomSDK {
    private static final ChatRoomService service = new ChatRoomService();

    public static ChatRoomService getChatRoomService() {
        return service;
    }

    public static ChatRoomServiceObserver getChatRoomServiceObserve() {
        return service.observer;
    }
}
