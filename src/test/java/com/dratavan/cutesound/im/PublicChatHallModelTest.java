package com.dratavan.cutesound.im;

import com.dratavan.cutesound.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.public_chat_hall.bean.PublicChatHallMessage;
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
import static org.junit.Assert.assertTrue;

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

    @Test
    public void sendingToAHallNotEnteredFailsWithTheSdkCode() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        AtomicReference<Throwable> error = new AtomicReference<>();
        PublicChatHallModel.get().sendChatRoomMessage(
                ChatRoomMessageBuilder.createChatRoomTextMessage("49999", "hi"), false)
                .subscribe(m -> {
                }, error::set);
        TestServer.await(() -> error.get() != null);
        assertEquals("13002", error.get().getMessage());
    }

    @Test
    public void historyPagesMentionsAndOwnMessagesNewestFirst() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        AtomicReference<ServiceResult<List<PublicChatHallMessage>>> ait = new AtomicReference<>();
        AtomicReference<ServiceResult<List<PublicChatHallMessage>>> mine = new AtomicReference<>();
        PublicChatHallModel.get().getAitMeHistoryMessage(1).subscribe(ait::set);
        PublicChatHallModel.get().getSentHistoryMessage(1).subscribe(mine::set);
        TestServer.await(() -> ait.get() != null && mine.get() != null);
        assertEquals(2, ait.get().getData().size());
        assertEquals("阿杰", ait.get().getData().get(0).getNick());
        assertEquals("小鱼", ait.get().getData().get(1).getNick());
        assertEquals(2, mine.get().getData().size());
        assertTrue(mine.get().getData().get(0).getContent().startsWith("@阿杰"));
    }

    @Test
    public void muteIsStoredUntilRemoved() {
        AtomicReference<Boolean> added = new AtomicReference<>();
        AtomicReference<Boolean> removed = new AtomicReference<>();
        AtomicReference<Boolean> removedAgain = new AtomicReference<>();
        PublicChatHallModel model = PublicChatHallModel.get();
        model.addMute(40001, 10086, 10087, 60000, "刷屏").subscribe(r -> added.set(r.getData()));
        TestServer.await(() -> added.get() != null);
        model.delMute(40001, 10086, 10087).subscribe(r -> removed.set(r.getData()));
        TestServer.await(() -> removed.get() != null);
        model.delMute(40001, 10086, 10087).subscribe(r -> removedAgain.set(r.getData()));
        TestServer.await(() -> removedAgain.get() != null);
        assertTrue(added.get());
        assertTrue(removed.get());
        assertEquals(false, removedAgain.get());
    }
}
