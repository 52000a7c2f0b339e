/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 * Messages the app server sends to a room (/chatroom/pushes) are pulled while the room is entered:
 * custom messages, and the room's notifications of members entering and seats changing.
 */
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat rooms of this process. The IM account is the uid the app signed in with. Entering a room
 * announces the member to the room; a sent message reaches every registered observer on the main
 * thread, its attachment carried as JSON and read back through the registered attachment parser.
 */
public class ChatRoomService {
    /** The answer for a message sent to a room the account has not entered. */
    public static final int CODE_NOT_IN_ROOM = 13002;

    public final ChatRoomServiceObserver observer = new ChatRoomServiceObserver();
    private final Map<String, Map<String, EnterChatRoomData>> rooms = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Entered rooms and the id of the last server message each has had (-1 before the first pull). */
    private final Map<String, Long> serverMessages = new ConcurrentHashMap<>();
    private Thread puller;

    private static String account() {
        return String.valueOf(AuthModel.get().getCurrentUid());
    }

    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String account = account();
        // the account is in one chat room at a time: entering one leaves the others
        for (String other : new ArrayList<>(serverMessages.keySet())) {
            if (!other.equals(data.getRoomId())) {
                exitChatRoom(other);
            }
        }
        rooms.computeIfAbsent(data.getRoomId(), id -> new ConcurrentHashMap<>()).put(account, data);
        ChatRoomMessage notice = new ChatRoomMessage(data.getRoomId(), MsgTypeEnum.notification);
        notice.setFromAccount(account);
        notice.setAttachment(new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn,
                Collections.singletonList(data.getNick())));
        notice.setRemoteExtension(data.getExtension());
        deliver(notice);
        // from here on the server's messages to the room reach the member
        serverMessages.put(data.getRoomId(), -1L);
        pull(data.getRoomId(), -1L);
        startPuller();
        return new InvocationFuture<>(200, new EnterChatRoomResultData(data.getRoomId()));
    }

    private synchronized void startPuller() {
        if (puller != null) {
            return;
        }
        puller = new Thread(() -> {
            while (true) {
                for (Map.Entry<String, Long> room : serverMessages.entrySet()) {
                    pull(room.getKey(), room.getValue());
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "chatroom-pushes");
        puller.setDaemon(true);
        puller.start();
    }

    /** Delivers the server's messages to roomId after the last one had; the first pull only notes where they stand. */
    private void pull(String roomId, long after) {
        try {
            URL url = new URL(ServiceProvider.getBaseUrl() + "chatroom/pushes?roomId=" + roomId + "&after=" + Math.max(after, 0));
            JsonObject answer;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                answer = new Gson().fromJson(reader, JsonObject.class);
            }
            long last = Math.max(after, 0);
            for (JsonElement element : answer.getAsJsonArray("data")) {
                last = element.getAsJsonObject().get("id").getAsLong();
            }
            // a room entered again since this pull began starts afresh: this pull delivers nothing
            if (!serverMessages.replace(roomId, after, last) || after < 0) {
                return;
            }
            for (JsonElement element : answer.getAsJsonArray("data")) {
                JsonObject push = element.getAsJsonObject();
                if (push.has("notification")) {
                    ChatRoomMessage notice = new ChatRoomMessage(roomId, MsgTypeEnum.notification);
                    notice.setFromAccount(push.get("account").getAsString());
                    notice.setAttachment(new ChatRoomNotificationAttachment(NotificationType.valueOf(
                            push.get("notification").getAsString()), Collections.singletonList(push.get("nick").getAsString())));
                    deliver(notice);
                    continue;
                }
                ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.custom);
                message.setAttachment(NIMClient.getService(MsgService.class).parse(element.toString()));
                deliver(message);
            }
        } catch (IOException | RuntimeException e) {
            // the server is not reachable now: the next pull tries again
        }
    }

    public void exitChatRoom(String roomId) {
        Map<String, EnterChatRoomData> members = rooms.get(roomId);
        if (members != null) {
            members.remove(account());
        }
        serverMessages.remove(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String account = account();
        Map<String, EnterChatRoomData> members = rooms.get(message.getSessionId());
        EnterChatRoomData sender = members == null ? null : members.get(account);
        if (sender == null) {
            return new InvocationFuture<>(CODE_NOT_IN_ROOM, null);
        }
        message.setFromAccount(account);
        ChatRoomMessage received = new ChatRoomMessage(message.getSessionId(), message.getMsgType());
        received.setFromAccount(account);
        received.setContent(message.getContent());
        received.setAttachment(NIMClient.getService(MsgService.class).transfer(message.getAttachment()));
        received.setRemoteExtension(message.getRemoteExtension());
        received.setChatRoomMessageExtension(new ChatRoomMessageExtension(sender.getNick(), sender.getAvatar()));
        deliver(received);
        return new InvocationFuture<>(200, null);
    }

    private void deliver(ChatRoomMessage message) {
        List<ChatRoomMessage> list = new ArrayList<>(Collections.singletonList(message));
        mainHandler.post(() -> {
            for (Observer<List<ChatRoomMessage>> o : observer.messageObservers) {
                o.onEvent(list);
            }
        });
    }
}
