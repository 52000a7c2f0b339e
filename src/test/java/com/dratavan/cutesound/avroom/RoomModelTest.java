package com.dratavan.cutesound.avroom;

import com.dratavan.cutesound.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RoomModelTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static RoomInfo enter(long roomUid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        AtomicReference<RoomInfo> entered = new AtomicReference<>();
        AvRoomModel.get().enterRoom(roomUid).subscribe(entered::set);
        TestServer.await(() -> entered.get() != null);
        return entered.get();
    }

    private static <T> T await(io.reactivex.Single<T> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        TestServer.await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    @Test
    public void entersRoomChatsAndLeaves() {
        List<RoomEvent> events = new ArrayList<>();
        IMNetEaseManager.get().getChatRoomEventObservable().subscribe(events::add);
        RoomInfo room = enter(10087);
        assertEquals("小鱼的电台", room.getTitle());
        assertEquals(1, room.getOnlineNum());
        AvRoomDataManager data = AvRoomDataManager.get();
        assertEquals("小鱼", data.mRoomCreateMember.getNick());
        assertEquals(10, data.mMicQueueMemberMap.size());
        assertFalse(data.isRoomOwner());
        assertTrue(RtcEngineManager.get().isInChannel());
        assertTrue(RtcEngineManager.get().isAudienceRole());

        IMNetEaseManager.get().sendChatRoomMessage(
                ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(room.getRoomId()), "大家好"), null);
        TestServer.await(() -> !data.getChatRoomMessages().isEmpty()
                && "大家好".equals(data.getChatRoomMessages().get(data.getChatRoomMessages().size() - 1).getContent()));
        assertTrue(events.stream().anyMatch(e -> e.getEvent() == RoomEvent.ENTER_ROOM));

        AtomicReference<String> left = new AtomicReference<>();
        AvRoomModel.get().quitRoomForOurService(new com.dratavan.xchat_android_library.base.http.callback.SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
                left.set(s);
            }

            @Override
            public void onFail(int code, String error) {
                left.set(error);
            }
        });
        TestServer.await(() -> left.get() != null);
        assertNull(data.mCurrentRoomInfo);
        assertFalse(RtcEngineManager.get().isInChannel());
        assertEquals(0, enter(10087).getOnlineNum() - 1);
    }

    @Test
    public void micSeatsUpMuteLockDown() {
        enter(10086);
        AvRoomDataManager data = AvRoomDataManager.get();
        assertTrue(data.isRoomOwner());
        List<RoomEvent> events = new ArrayList<>();
        IMNetEaseManager.get().getChatRoomEventObservable().subscribe(events::add);

        await(AvRoomModel.get().upMicroPhone(0));
        assertEquals(0, data.getMicPosition(10086));
        assertFalse(RtcEngineManager.get().isAudienceRole());
        assertEquals(RoomEvent.UP_MIC, events.get(0).getEvent());

        await(AvRoomModel.get().muteMicroPhone(0, true));
        assertTrue(data.getRoomQueueMemberInfoByMicPosition(0).mRoomMicInfo.isMicMute());
        assertTrue(RtcEngineManager.get().isMute());

        await(AvRoomModel.get().lockMicroPhone(1, true));
        assertTrue(data.getRoomQueueMemberInfoByMicPosition(1).mRoomMicInfo.isMicLock());
        assertEquals(2, data.findFreePosition());

        await(AvRoomModel.get().downMicroPhone(0));
        assertFalse(data.isOnMic(10086));
        assertTrue(RtcEngineManager.get().isAudienceRole());
        assertFalse(RtcEngineManager.get().isMute());
        await(AvRoomModel.get().lockMicroPhone(1, false));
    }

    @Test
    public void guestMayNotTakeOwnerSeatNorLockSeats() {
        enter(10088);
        AtomicReference<Throwable> ownerSeat = new AtomicReference<>();
        AtomicReference<Throwable> lock = new AtomicReference<>();
        AvRoomModel.get().upMicroPhone(-1).subscribe(s -> {
        }, ownerSeat::set);
        AvRoomModel.get().lockMicroPhone(2, true).subscribe(s -> {
        }, lock::set);
        TestServer.await(() -> ownerSeat.get() != null && lock.get() != null);
        assertEquals("房主位只有房主能上", ownerSeat.get().getMessage());
        assertEquals("没有权限", lock.get().getMessage());
        assertFalse(AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(2).mRoomMicInfo.isMicLock());
    }

    @Test
    public void giftMovesCoinsAndShowsInChat() throws Exception {
        RoomInfo room = enter(10086);
        long gold = server.user(10086).get("goldNum").getAsLong();
        long diamond = server.user(10087).get("diamondNum").getAsLong();
        List<RoomEvent> giftEvents = new ArrayList<>();
        IMNetEaseManager.get().getSendGiftRoomEventObservable().subscribe(giftEvents::add);

        ServiceResult<List<GiftReceiveInfo>> sent = await(GiftModel.get().sendRoomGift(2, 2, 10087, room.getUid(), 3, 10, false, 0));
        assertTrue(sent.isSuccess());
        assertEquals(gold - 30, server.user(10086).get("goldNum").getAsLong());
        assertEquals(diamond + 30, server.user(10087).get("diamondNum").getAsLong());
        TestServer.await(() -> giftEvents.size() == 1);
        assertEquals(10087, giftEvents.get(0).getGiftReceiveInfo().getTargetUid());
        List<ChatRoomMessage> messages = AvRoomDataManager.get().getChatRoomMessages();
        TestServer.await(() -> !messages.isEmpty() && messages.get(messages.size() - 1).getAttachment() instanceof GiftAttachment);
        GiftAttachment attachment = (GiftAttachment) messages.get(messages.size() - 1).getAttachment();
        assertEquals("小鱼", attachment.getGiftReceiveInfo().getTargetNick());

        ServiceResult<List<GiftReceiveInfo>> tooMuch = await(GiftModel.get().sendRoomMultiGift(3, java.util.Arrays.asList(10087L, 10088L),
                room.getUid(), 10, 520, false, 0));
        assertEquals(2103, tooMuch.getCode());
        assertEquals(gold - 30, server.user(10086).get("goldNum").getAsLong());
        assertEquals(Collections.emptyList(), giftEvents.subList(1, giftEvents.size()));
    }
}
