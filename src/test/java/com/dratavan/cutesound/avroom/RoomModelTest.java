/*
 * Robolectric tests that drive the room models (AvRoomModel, GiftModel, RoomSettingModel,
 * GiftValueModel, RoomBaseModel) against one AppServer started for the whole class. Each test
 * checks both client state, through AvRoomDataManager and RtcEngineManager, and the server's own
 * records. Every test first calls enter, which waits for login and then for room entry. Model
 * calls return RxJava Singles, and await turns each one into a plain value or an AssertionError.
 * The server and the manager singletons are shared by all tests, so several tests undo what they
 * change (unlock a seat, unmark a manager, clear the password) before they return.
 */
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RoomModelTest {
    /**
     * Kept so tests can read balances straight from the server's user records, independent of what
     * the client believes.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Polls until login has produced a non-zero uid, then subscribes to enterRoom and polls until
     * the RoomInfo arrives. Errors from enterRoom are not captured, so a failed entry just leaves
     * the second poll waiting.
     */
    private static RoomInfo enter(long roomUid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        AtomicReference<RoomInfo> entered = new AtomicReference<>();
        AvRoomModel.get().enterRoom(roomUid).subscribe(entered::set);
        TestServer.await(() -> entered.get() != null);
        return entered.get();
    }

    /**
     * Success and error both land in the same reference. A Single never emits null, so null can
     * only mean "nothing yet". An error is rethrown as an AssertionError whose cause keeps the
     * server's message, which the gift test reads back.
     */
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
    public void micSeatsUpMuteLockDown() {
        // Room 10086 belongs to the logged-in user, so the owner checks and owner-only actions
        // below apply.
        enter(10086);
        AvRoomDataManager data = AvRoomDataManager.get();
        assertTrue(data.isRoomOwner());
        List<RoomEvent> events = new ArrayList<>();
        // Events are recorded from this point on, so index 0 is the first event caused by taking
        // the seat.
        IMNetEaseManager.get().getChatRoomEventObservable().subscribe(events::add);

        // Taking seat 0 must move the RTC engine out of the audience role.
        await(AvRoomModel.get().upMicroPhone(0));
        assertEquals(0, data.getMicPosition(10086));
        assertFalse(RtcEngineManager.get().isAudienceRole());
        assertEquals(RoomEvent.MIC_QUEUE_CHANGE, events.get(0).getEvent());

        await(AvRoomModel.get().muteMicroPhone(0, true));
        assertTrue(data.getRoomQueueMemberInfoByMicPosition(0).mRoomMicInfo.isMicMute());
        assertTrue(RtcEngineManager.get().isMute());

        await(AvRoomModel.get().lockMicroPhone(1, true));
        assertTrue(data.getRoomQueueMemberInfoByMicPosition(1).mRoomMicInfo.isMicLock());
        // Seat 0 is taken and seat 1 is locked, so the first free position is 2.
        assertEquals(2, data.findFreePosition());

        // Leaving the seat returns the engine to the audience role and also clears the mute set
        // earlier.
        await(AvRoomModel.get().downMicroPhone(0));
        assertFalse(data.isOnMic(10086));
        assertTrue(RtcEngineManager.get().isAudienceRole());
        assertFalse(RtcEngineManager.get().isMute());
        // Unlocks seat 1 again so later tests find it free.
        await(AvRoomModel.get().lockMicroPhone(1, false));
    }

    @Test
    public void giftMovesCoinsAndShowsInChat() throws Exception {
        RoomInfo room = enter(10086);
        // Balances are read before sending so the assertions compare deltas rather than absolute
        // amounts.
        long gold = server.user(10086).get("goldNum").getAsLong();
        long diamond = server.user(10087).get("diamondNum").getAsLong();
        List<RoomEvent> giftEvents = new ArrayList<>();
        IMNetEaseManager.get().getSendGiftRoomEventObservable().subscribe(giftEvents::add);

        // The expected change of 30 in both balances matches 3 × 10 from these arguments: the
        // sender's gold goes down by exactly what the receiver gains in diamonds.
        ServiceResult<List<GiftReceiveInfo>> sent = await(GiftModel.get().sendRoomGift(2, 2, 10087, room.getUid(), 3, 10, false, 0));
        assertTrue(sent.isSuccess());
        assertEquals(gold - 30, server.user(10086).get("goldNum").getAsLong());
        assertEquals(diamond + 30, server.user(10087).get("diamondNum").getAsLong());
        TestServer.await(() -> giftEvents.size() == 1);
        assertEquals(10087, giftEvents.get(0).getGiftReceiveInfo().getTargetUid());
        // the gift's message, the last gift on the public screen (room notifications may come after it)
        List<ChatRoomMessage> messages = AvRoomDataManager.get().getChatRoomMessages();
        // Several gift messages may already be on the screen from earlier sends, so the reduce
        // keeps the last matching one.
        TestServer.await(() -> messages.stream().anyMatch(message -> message.getAttachment() instanceof GiftAttachment));
        GiftAttachment attachment = (GiftAttachment) messages.stream().filter(message -> message.getAttachment() instanceof GiftAttachment)
                .reduce((first, second) -> second).get().getAttachment();
        assertEquals("小鱼", attachment.getGiftReceiveInfo().getTargetNick());

        // This multi-gift send must be refused for lack of balance. The server's message arrives
        // as the cause wrapped by await.
        AssertionError tooMuch = org.junit.Assert.assertThrows(AssertionError.class, () -> await(GiftModel.get().sendRoomMultiGift(3,
                java.util.Arrays.asList(10087L, 10088L), room.getUid(), 10, 520, false, 0)));
        assertEquals("余额不足", tooMuch.getCause().getMessage());
        // The refused send leaves the gold where the first send put it.
        assertEquals(gold - 30, server.user(10086).get("goldNum").getAsLong());
        // Only the first send's event may exist; any event after index 0 would mean the refused
        // send was still announced.
        assertEquals(Collections.emptyList(), giftEvents.subList(1, giftEvents.size()));
    }

    @Test
    public void ownerManagesKicksAndBlacklistsMembers() throws Exception {
        RoomInfo room = enter(10086);
        // Marking returns the chat room member record, whose nick is the target user's.
        com.netease.nimlib.sdk.chatroom.model.ChatRoomMember manager = await(AvRoomModel.get().markManager(10087, true));
        assertEquals("小鱼", manager.getNick());
        assertTrue(AvRoomDataManager.get().isRoomAdmin("10087"));
        // With 10087 marked, exactly one manager is listed.
        assertEquals(1, await(new com.dratavan.xchat_android_core.room.model.RoomBaseModel().queryManagerList(500)).size());
        await(AvRoomModel.get().markManager(10087, false));
        assertFalse(AvRoomDataManager.get().isRoomAdmin("10087"));

        // Puts 10088 into the room as another client, so there is someone to kick.
        TestServer.otherApp("userroom/in?uid=10088&roomUid=" + room.getUid());
        assertEquals("ok", await(AvRoomModel.get().kickMember(10088)));
        AtomicReference<Throwable> notIn = new AtomicReference<>();
        // After the first kick 10088 is no longer in the room, so a second kick must fail with a
        // 404 in its message.
        AvRoomModel.get().kickMember(10088).subscribe(s -> {
        }, notIn::set);
        TestServer.await(() -> notIn.get() != null);
        assertTrue(notIn.get().getMessage().contains("404"));

        // 10088 enters again before being blacklisted, so the blacklist applies to a present
        // member.
        TestServer.otherApp("userroom/in?uid=10088&roomUid=" + room.getUid());
        await(AvRoomModel.get().markBlackList(10088, true));
        // the blacklisted user is refused entry, and let in again once taken off
        assertEquals(13003, TestServer.answer("userroom/in?uid=10088&roomUid=" + room.getUid()).get("code").getAsInt());
        await(AvRoomModel.get().markBlackList(10088, false));
        // Once taken off the blacklist, entering returns a body instead of the refusal code.
        assertNotNull(TestServer.otherApp("userroom/in?uid=10088&roomUid=" + room.getUid()));
    }

    @Test
    public void clearingAGiftValueZeroesOnlyThatUser() throws Exception {
        RoomInfo room = enter(10086);
        // Gives 10088 a non-zero gift value so that clearing it has an effect to check.
        await(GiftModel.get().sendRoomGift(2, 1, 10088, room.getUid(), 2, 1, false, 0));
        com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue values =
                await(com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel.get().clearSingleMicValue(10088));
        for (com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue value : values.getGiftValueVos()) {
            // For 10088 the expected value is 0; for every other user it is the user's own value,
            // so only 10088's entry is forced to zero.
            assertEquals(value.getUid() == 10088 ? 0 : value.getGiftValue(), value.getGiftValue());
        }
    }

    @Test
    public void passwordIsStoredEncodedAndCleared() {
        RoomInfo room = enter(10086);
        // Only the password changes here; every other field is passed back as the room already has
        // it.
        RoomInfo locked = await(com.dratavan.xchat_android_core.room.model.RoomSettingModel.get().updateRoomInfo(room.getTitle(),
                room.getRoomDesc(), room.getIntroduction(), "8888", room.getRoomTag(), room.tagId, 10086, "",
                room.isHasAnimationEffect(), room.getAudioQuality()));
        // The RoomInfo that comes back carries the password encoded, and PasswordCodec.decode on
        // the current room's copy gives back the plain text.
        assertFalse("8888".equals(locked.getRoomPwd()));
        assertEquals("8888", com.dratavan.xchat_android_library.utils.codec.PasswordCodec.decode(AvRoomDataManager.get().mCurrentRoomInfo.getRoomPwd()));
        // An empty password unlocks the room: it stays empty rather than being encoded, and the
        // title is untouched.
        RoomInfo open = await(com.dratavan.xchat_android_core.room.model.RoomSettingModel.get().updateRoomInfo(room.getTitle(),
                room.getRoomDesc(), room.getIntroduction(), "", room.getRoomTag(), room.tagId, 10086, "",
                room.isHasAnimationEffect(), room.getAudioQuality()));
        assertEquals("", open.getRoomPwd());
        assertEquals("萌戏派对", open.getTitle());
    }

}
