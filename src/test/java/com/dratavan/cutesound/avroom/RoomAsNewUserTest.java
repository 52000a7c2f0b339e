/*
 * Tests the audio room page the way a new user would use it, mostly through touches and taps.
 * Another client changes server state, and the test then waits for the open room to redraw. The
 * TestServer helpers do the work: enterAndShow opens a room, giftPanel opens the gift dialog aimed
 * at a seated user, and otherApp requests a server path on behalf of another client. Most tests
 * first seat 10088 or 10089 through the server, and at the end take them out and destroy the
 * activity, so the next test starts from the same room state.
 */
package com.dratavan.cutesound.avroom;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.dialog.MoreRoomDialog;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.cutesound.avroom.pk.PkDialog;
import com.dratavan.cutesound.avroom.pk.PkSmallView;
import com.dratavan.cutesound.ui.widget.OtherUserInfoDialog;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dratavan.cutesound.TestServer.enterAndShow;
import static com.dratavan.cutesound.TestServer.giftPanel;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.texts;
import static com.dratavan.cutesound.TestServer.touch;
import static com.dratavan.cutesound.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room page tried as a new user would: the gift button, 更多房间 and a card's follow by a finger's
 * touch at their centre, gifts from the backpack and the lucky tab, what others change, a PK team's gift
 * counted in the panel and its small view, and a locked room's header.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAsNewUserTest {

    /**
     * Runs once for the class; every test shares this one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static boolean follows(long uid, long target) {
        // True when target's id appears anywhere in the JSON text of the first 50 users that uid
        // follows.
        return otherApp("fans/following?uid=" + uid + "&pageNo=1&pageSize=50").toString().contains(String.valueOf(target));
    }

    @Test
    public void aTouchOnTheBottomBarsGiftButtonOpensTheGiftPanel() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        touch(withText(controller.get().findViewById(R.id.bottom_view), "礼物"));
        // A touch on 礼物 opens the gift dialog directly, with nothing else appearing first.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "h760dp")
    public void aTouchOnMoreRoomsBesideTheQuickRepliesListsTheHotRoomsAndEntersOne() {
        // as on a fresh start: no hot rooms kept from an earlier test's home tab, when rooms were others
        com.dratavan.xchat_android_core.Constants.moreRoomRec_datas = null;
        // Room 10201 is the test room the 更多房间 button is opened from.
        ActivityController<AVRoomActivity> controller = enterAndShow(10201L);
        touch(controller.get().findViewById(R.id.more_room));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreRoomDialog);
        // The hot rooms are read from the server's regionBRooms for 10086, so the dialog can be
        // checked against the same list.
        JsonArray hot = otherApp("home/region/rooms?uid=10086").getAsJsonObject().getAsJsonArray("regionBRooms");
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Waits both for the full list to load and for at least two rows to be laid out, because
        // row 1 is clicked next.
        TestServer.await(() -> list.getAdapter().getItemCount() == hot.size() && list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        // The second row's click starts another AVRoomActivity; the started intent must carry that
        // room's uid, read from hot rooms index 1.
        assertEquals(hot.get(1).getAsJsonObject().get("uid").getAsLong(), shadowOf(controller.get())
                .getNextStartedActivity().getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    public void aTouchOnAnotherUsersCardsFollowChangesTheFollow() {
        // 10088 is put on position 5; seat labels count from one, so this user sits in seat 6, the
        // card opened below.
        otherApp("userroom/in?uid=10088&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10088&position=5");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // The card is opened only after the gift list has loaded.
        TestServer.await(() -> !GiftModel.get().getGiftInfosByType().isEmpty());
        Dialog card = TestServer.openCard(activity, 6);
        assertTrue(card instanceof OtherUserInfoDialog);
        // 10086 follows 阿杰 (seed): a touch on 关注 unfollows, the next follows again
        TestServer.await(() -> "已关注".contentEquals(((android.widget.TextView) card.findViewById(R.id.tv_case)).getText()));
        // Touches ll_case, the container around the tv_case label, rather than the label itself.
        touch(card.findViewById(R.id.ll_case));
        TestServer.await(() -> "+ 关注".contentEquals(((android.widget.TextView) card.findViewById(R.id.tv_case)).getText()));
        // The unfollow is checked on the server, not only on the card.
        assertFalse(follows(10086, 10088));
        touch(card.findViewById(R.id.ll_case));
        // Following again puts back the seed follow that later tests expect.
        TestServer.await(() -> follows(10086, 10088));
        card.dismiss();
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void aGiftFromTheBackpackTabLeavesTheBackpackAndTakesNoGold() {
        // 阿杰 (10088) enters room 10087 and takes a seat, so the panel has someone to give to.
        otherApp("userroom/in?uid=10088&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        Dialog panel = giftPanel(controller.get(), "阿杰");
        withText(panel.getWindow().getDecorView(), "背包").performClick();
        View grid = panel.findViewById(R.id.gift_recycler_view);
        // The backpack grid fills only after a server load, so the test waits for 玫瑰 to appear in
        // it.
        TestServer.await(() -> withText(grid, "玫瑰") != null);
        int roses = TestServer.backpack(1);
        // The backpack count and the gold are read before the send so both can be compared
        // afterwards.
        long gold = TestServer.balance(10086, "goldNum");
        ((View) withText(grid, "玫瑰").getParent()).performClick();
        ((View) withText(panel.findViewById(R.id.mic_member_recycler_view), "阿杰").getParent()).performClick();
        panel.findViewById(R.id.btn_send).performClick();
        // The grid redraws the cell's count as "x" followed by the new number; for example, x5
        // becomes x4.
        TestServer.await(() -> withText(grid, "x" + (roses - 1)) != null);
        assertEquals(roses - 1, TestServer.backpack(1));
        assertEquals(gold, TestServer.balance(10086, "goldNum"));

        // 棒棒糖 sent from another device meanwhile: the server's message shows and no gold moves
        otherApp("gift/sendV4?uid=10086&roomUid=10087&targetUids=10088&giftId=2&backpack=true&giftNum=" + TestServer.backpack(2));
        ((View) withText(grid, "棒棒糖").getParent()).performClick();
        panel.findViewById(R.id.btn_send).performClick();
        // The send fails on the server's count, and its message shows as a toast.
        TestServer.await(() -> "背包礼物数量不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold, TestServer.balance(10086, "goldNum"));
        panel.dismiss();
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void theLuckyTabOffersTheLuckyGifts() {
        otherApp("userroom/in?uid=10088&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        Dialog panel = giftPanel(controller.get(), "阿杰");
        // tv_normal_gift_lucky switches the grid to the lucky gifts.
        panel.findViewById(R.id.tv_normal_gift_lucky).performClick();
        View grid = panel.findViewById(R.id.gift_recycler_view);
        // Both lucky gifts must be present in the '|'-joined texts of the grid.
        TestServer.await(() -> texts(grid).contains("幸运福袋|") && texts(grid).contains("幸运星|"));
        panel.dismiss();
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void aSeatLockedOrMutedFromAnotherAppIsRedrawnInTheOpenRoom() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        View seats = controller.get().findViewById(R.id.micro_view);
        // Position 2 shows as seat 3, since seat labels count from one.
        otherApp("room/mic/lock?roomUid=10087&uid=10087&position=2&state=true");
        TestServer.await(() -> texts(seats).contains("3号麦: 已锁|"));
        otherApp("room/mic/mute?roomUid=10087&uid=10087&position=3&state=true");
        // A muted empty seat shows 空(闭麦).
        TestServer.await(() -> texts(seats).contains("4号麦: 空(闭麦)|"));
        otherApp("room/mic/lock?roomUid=10087&uid=10087&position=2&state=false");
        // Unlocks and unmutes the seats again, so later tests get open seats.
        otherApp("room/mic/mute?roomUid=10087&uid=10087&position=3&state=false");
        controller.pause().stop().destroy();
    }

    @Test
    public void aTeamMembersRowInThePkPanelGivesAGiftTheOpenPanelAndItsSmallViewCount() {
        // 阿杰 on position 5 and 小美 on position 6 make up the two PK teams shown as rows below.
        otherApp("userroom/in?uid=10088&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=5");
        otherApp("userroom/in?uid=10089&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10089&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        // Waits until the later-seated 小美 shows in seat 7, so both members are in the room before
        // the PK starts.
        TestServer.await(() -> texts(controller.get().findViewById(R.id.micro_view)).contains("7号麦: 小美|"));
        TestServer.await(() -> !GiftModel.get().getGiftInfosByType().isEmpty());
        otherApp("room/pk/start?roomUid=10087&duration=60");
        // A PK started by the server pops up its panel in the open room.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PkDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pk = ShadowDialog.getLatestDialog();
        View teams = pk.findViewById(R.id.ll_teams);
        TestServer.await(() -> texts(teams).equals("阿杰|0|投票|小美|0|投票|"));
        ((android.view.ViewGroup) teams).getChildAt(0).performClick();
        // Runs the queued main-thread work, so the gift dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof GiftDialog);
        View grid = panel.findViewById(R.id.gift_recycler_view);
        TestServer.await(() -> withText(grid, "棒棒糖") != null);
        ((View) withText(grid, "棒棒糖").getParent()).performClick();
        panel.findViewById(R.id.btn_send).performClick();
        // One 棒棒糖 adds 10 to the team's score, so 阿杰 goes from 0 to 10.
        TestServer.await(() -> texts(teams).startsWith("阿杰|10|"));
        panel.dismiss();

        // closed to its small view, the PK still counts the gifts the room's gift panel sends
        pk.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the small view by a depth-first search of the room's fragment container.
        PkSmallView small = RoomFacePkTest.smallView(controller.get().findViewById(R.id.room_fragment_container));
        Dialog bar = giftPanel(controller.get(), "小美");
        ((View) withText(bar.findViewById(R.id.gift_recycler_view), "棒棒糖").getParent()).performClick();
        ((View) withText(bar.findViewById(R.id.mic_member_recycler_view), "小美").getParent()).performClick();
        bar.findViewById(R.id.btn_send).performClick();
        // The gift from the room's own panel brings 小美 to 10, so the small view shows 10 : 10.
        TestServer.await(() -> texts(small).endsWith("  10 : 10|"));
        bar.dismiss();
        small.performClick();
        // Tapping the small view reopens the panel, which shows both gifts counted.
        assertEquals("阿杰|10|投票|小美|10|投票|", texts(ShadowDialog.getLatestDialog().findViewById(R.id.ll_teams)));
        // Closes the PK on the server, so no PK carries into the next test.
        otherApp("room/pk/close?roomUid=10087&uid=10087");
        otherApp("userroom/out?uid=10088");
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();
    }

    @Test
    public void aLockedRoomShowsTheLockInItsHeader() throws Exception {
        // The password is encoded by PasswordCodec, then URL-encoded so the encoded text survives
        // as a query value.
        otherApp("room/update?uid=10086&roomPwd=" + java.net.URLEncoder.encode(
                com.dratavan.xchat_android_library.utils.codec.PasswordCodec.encode("2580"), "UTF-8"));
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        android.widget.ImageView lock = controller.get().findViewById(R.id.room_lock);
        // Checks that the lock really shows, with a size and an image, not just that its
        // visibility flag is set.
        TestServer.await(() -> lock.isShown() && lock.getWidth() > 0 && lock.getHeight() > 0 && lock.getDrawable() != null);
        // Sends the room update again with no roomPwd.
        otherApp("room/update?uid=10086");
        controller.pause().stop().destroy();
    }
}
