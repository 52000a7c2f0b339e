package com.dratavan.cutesound.im;

import com.dratavan.cutesound.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PublicChatHallModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void entersHallAndSendsWithSenderProfile() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        List<ChatRoomMessage> received = new ArrayList<>();
        NIMChatRoomSDK.getChatRoomServiceObserve().observeReceiveMessage(
                (Observer<List<ChatRoomMessage>>) received::addAll, true);
        AtomicReference<EnterChatRoomResultData> entered = new AtomicReference<>();
        PublicChatHallModel.get().enterRoom(40001, 10).subscribe(entered::set);
        TestServer.await(() -> entered.get() != null);
        assertEquals("40001", entered.get().getRoomId());

        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("40001", "大厅里有人吗");
        AtomicReference<ChatRoomMessage> sent = new AtomicReference<>();
        PublicChatHallModel.get().sendChatRoomMessage(message, false).subscribe(sent::set);
        TestServer.await(() -> sent.get() != null && received.size() == 2);
        ChatRoomMessage text = received.get(1);
        assertEquals("大厅里有人吗", text.getContent());
        assertEquals("10086", text.getFromAccount());
        Map<?, ?> profile = (Map<?, ?>) text.getRemoteExtension().get("10086");
        assertEquals("萌戏小助手", profile.get("nick"));
    }
}
