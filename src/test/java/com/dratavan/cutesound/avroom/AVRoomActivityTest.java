/*
 * Robolectric tests that drive the room activity against a test server started once for the whole
 * class, with the device signed in as uid 10086. Each test sets up presence and seats on the
 * server through otherApp requests, enters a room with enterAndShow, and acts through the room's
 * views, dialogs and popups. TestServer.await polls for results that arrive asynchronously, and
 * the helpers read back what the server holds or what the screen shows. The server and the
 * signed-in user are shared by every test, so a test that changes seats, locks, mutes, managers,
 * presence or balances puts them back before it ends the activity with pause, stop and destroy.
 */
package com.dratavan.cutesound.avroom;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.cutesound.ui.im.avtivity.NimRoomP2PMessageActivity;
import com.dratavan.cutesound.ui.widget.MyUserInfoDialog;
import com.dratavan.cutesound.ui.widget.OtherUserInfoDialog;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dratavan.cutesound.TestServer.enter;
import static com.dratavan.cutesound.TestServer.enterAndShow;
import static com.dratavan.cutesound.TestServer.giftPanel;
import static com.dratavan.cutesound.TestServer.openCard;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.seat;
import static com.dratavan.cutesound.TestServer.texts;
import static com.dratavan.cutesound.TestServer.withText;

/**
 * 房间页(RoomPartyFragment 里的 RoomGameFragment)上的进房, 麦位, 公屏, 送礼面板与资料卡
 */
// a screen on which the public screen shows its newest lines: on the default 470dp one it has room for a
// single line, and the newest shows only once a smooth scroll, which the paused clock does not run, ends
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest {

    /**
     * Kept for the whole class so tests can reach the server's user records directly, as the
     * coin-balance test does through server.user(10086).
     */
    private static server.AppServer server;

    /**
     * Runs once before any test, so the seeded rooms and users, and whatever state a test leaves
     * behind, carry over from one test to the next.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** The seat at position as the server holds it. */
    private static com.google.gson.JsonObject seatOnServer(long roomUid, int position) {
        // The server numbers seats from 0 while the screen labels them from 1, so seat(activity,
        // 3) corresponds to seatOnServer(roomUid, 2).
        for (com.google.gson.JsonElement seat : otherApp("room/mic/list?roomUid=" + roomUid).getAsJsonArray()) {
            if (seat.getAsJsonObject().get("position").getAsInt() == position) {
                return seat.getAsJsonObject();
            }
        }
        // A missing position fails the calling test at once rather than returning null and failing
        // later on a field lookup.
        throw new AssertionError("no seat " + position);
    }

    /** The amount 萌戏小助手 gave that the ranking dialog shows on screen (the contribution day page), 0 when absent. */
    private static long givenShown(Dialog ranking) {
        // Only what is actually visible counts, so a ranking page that is off screen cannot supply
        // the amount.
        String shown = onScreen(ranking.getWindow().getDecorView());
        // texts appears to end each piece with a bar, for example "a|b|", so the name followed by
        // a bar marks the start of that user's row.
        int at = shown.indexOf("萌戏小助手|");
        if (at < 0) {
            return 0;
        }
        // The first non-empty piece after the name is taken as the amount. With "…萌戏小助手|120|…" the
        // result is 120, and if no non-empty piece follows, the result is 0.
        for (String text : shown.substring(at + "萌戏小助手|".length()).split("\\|")) {
            if (!text.isEmpty()) {
                return Long.parseLong(text);
            }
        }
        return 0;
    }

    /** The texts of the views within the window, as a finger sees them: the pager's other pages left out. */
    private static String onScreen(View view) {
        // A view with no visible rectangle drops its whole subtree, which is how the pager's
        // hidden pages are left out.
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return "";
        }
        if (!(view instanceof ViewGroup)) {
            // Leaves hand off to texts, so the output uses the same bar-separated form as the
            // other text checks.
            return texts(view);
        }
        StringBuilder all = new StringBuilder();
        // Children are visited in index order, so the text follows the layout order of the view
        // tree.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(onScreen(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static View popupView(int id) {
        // Reads from the most recent popup window, so it must be called right after the click that
        // opened the popup you mean.
        return org.robolectric.Shadows.shadowOf((android.app.Application) org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void clickOk() {
        // Confirms whichever alert dialog opened last.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread, so the next step sees the confirmed
        // action already sent.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean giftRecordsOn(long roomUid) {
        com.google.gson.JsonObject room = otherApp("room/get?uid=" + roomUid).getAsJsonObject();
        // A room answer without the field counts as switched off.
        return room.has("giftRecordSwitch") && room.get("giftRecordSwitch").getAsBoolean();
    }

    /** A view a user taps as laid out on screen: it has a size, and its word or image. */
    private static boolean shown(View view) {
        // A view that is not a TextView passes the word check automatically, and likewise a view
        // that is not an ImageView passes the image check. A text view needs at least one
        // character, and an image view needs a drawable.
        boolean word = !(view instanceof TextView) || ((TextView) view).length() > 0;
        boolean image = !(view instanceof android.widget.ImageView) || ((android.widget.ImageView) view).getDrawable() != null;
        // A zero width or height means the view was never laid out or was collapsed, even if it is
        // marked visible.
        return view.getWidth() > 0 && view.getHeight() > 0 && word && image;
    }

    @Test
    public void entersRoomSitsOnMicChatsAndLeaves() {
        // Room 10087 is owned by another user, so the signed-in user enters as a visitor, and a
        // tap on an empty seat takes it directly instead of opening the owner's seat menu.
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        View root = activity.findViewById(R.id.room_fragment_container);
        TestServer.await(() -> texts(root).contains("小鱼的电台"));
        // An online count of 1 means only the signed-in user is present, which relies on earlier
        // tests having removed their extra users.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_online_num)).getText().toString());
        TestServer.await(() -> "ID:610087".contentEquals(((TextView) activity.findViewById(R.id.room_id)).getText()));
        // The seat view holds 10 children, and seat(activity, n) picks one of them by its label
        // number.
        assertEquals(10, ((ViewGroup) activity.findViewById(R.id.micro_view)).getChildCount());
        assertEquals("1号麦: 空", seat(activity, 1).getText().toString());
        for (int id : new int[]{R.id.iv_back, R.id.frame_avater, R.id.iv_share, R.id.room_more, R.id.contribute_list,
                R.id.room_notice, R.id.room_title, R.id.iv_treasure_box, R.id.iv_diamond_box, R.id.iv_super_roulette,
                R.id.more_room, R.id.close_common_language_recycler}) {
            // Waits per control because these buttons fill in their images and words
            // asynchronously after entry.
            TestServer.await(() -> shown(activity.findViewById(id)));
        }
        View messages = activity.findViewById(R.id.message_view);
        TestServer.await(() -> texts(messages).contains("萌戏小助手 进入了房间"));

        seat(activity, 1).performClick();
        TestServer.await(() -> seat(activity, 1).getText().toString().equals("1号麦: 萌戏小助手"));
        // Taking a seat moves the RTC engine out of the audience role so the user can speak.
        assertFalse(RtcEngineManager.get().isAudienceRole());
        withText(activity.findViewById(R.id.bottom_view), "麦").performClick();
        // The mic button in the bottom bar toggles the local mute.
        TestServer.await(() -> RtcEngineManager.get().isMute());

        withText(activity.findViewById(R.id.bottom_view), "说点什么吧").performClick();
        ((EditText) activity.findViewById(R.id.input_edit)).setText("大家好");
        activity.findViewById(R.id.input_send).performClick();
        // The line appears only after the send goes through, so this also covers the round trip to
        // the room's chat.
        TestServer.await(() -> texts(messages).contains("大家好"));

        activity.findViewById(R.id.room_more).performClick();
        // The room_more button opens a dialog, and its leave entry is found by its word rather
        // than by an id.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出房间").performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Leaving must clear the current room and leave the audio channel once the activity is
        // destroyed. Both are checked after destroy because that is when the cleanup has run.
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        assertFalse(RtcEngineManager.get().isInChannel());
    }

    @Test
    public void ownerLocksASeatFromTheSeatMenuAndUnlocksItByTapping() {
        // In room 10086 the signed-in user is the owner, so tapping a seat opens a menu instead of
        // sitting down.
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        seat(activity, 3).performClick();
        ShadowAlertDialog menu = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The menu item is found by its word, so the test holds even if the menu's order changes.
        int lock = java.util.Arrays.asList(menu.getItems()).indexOf("锁麦");
        menu.clickOnItem(lock);
        TestServer.await(() -> seat(activity, 3).getText().toString().equals("3号麦: 已锁"));
        // a locked seat unlocks on a tap
        seat(activity, 3).performClick();
        // For the owner, a tap on a locked seat unlocks it directly without going through the
        // menu.
        TestServer.await(() -> seat(activity, 3).getText().toString().equals("3号麦: 空"));
        // the owner moves to the seat, and the mic button shows at once
        seat(activity, 3).performClick();
        menu = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        menu.clickOnItem(java.util.Arrays.asList(menu.getItems()).indexOf("移到此座位"));
        TestServer.await(() -> seat(activity, 3).getText().toString().equals("3号麦: 萌戏小助手"));
        // Screen seat 3 is server position 2, which now holds the owner's uid.
        assertEquals(10086, seatOnServer(10086, 2).get("uid").getAsLong());
        // The mic button must appear as soon as the owner moves onto the seat, without waiting for
        // another refresh.
        assertEquals(View.VISIBLE, withText(activity.findViewById(R.id.bottom_view), "麦").getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aVisitorsTapOnALockedSeatSaysItIsLockedAndLeavesItLocked() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        // The lock is applied from outside through the server, and the open room must reflect it.
        // Server position 2 shows as seat 3.
        otherApp("room/mic/lock?roomUid=10087&uid=10087&position=2&state=true");
        TestServer.await(() -> seat(activity, 3).getText().toString().equals("3号麦: 已锁"));
        TestServer.touch(seat(activity, 3));
        // A visitor's touch on a locked seat only produces the locked toast, and the next line
        // checks that the server still has the seat locked.
        TestServer.await(() -> "该麦位已被锁住".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seatOnServer(10087, 2).get("micLock").getAsBoolean());
        // Unlocks the seat so later tests find it empty and open.
        otherApp("room/mic/lock?roomUid=10087&uid=10087&position=2&state=false");
        controller.pause().stop().destroy();
    }

    @Test
    public void ownCardMutesLocksAndLeavesTheSeat() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        seat(activity, 5).performClick();
        // Picks the menu item by its index, 3, so this depends on the menu's order. The wait that
        // follows shows the chosen item puts the owner on seat 5.
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        TestServer.await(() -> seat(activity, 5).getText().toString().equals("5号麦: 萌戏小助手"));

        // Tapping one's own seat opens the card for oneself, which is a different dialog class
        // from the card for another user.
        Dialog card = openCard(activity, 5);
        assertTrue(card instanceof MyUserInfoDialog);
        // the card fills in once the user arrives, with the row of the seat the user is on
        TestServer.await(() -> shown(card.findViewById(R.id.tv_mic_out)) && shown(card.findViewById(R.id.tv_set_lock)));
        card.findViewById(R.id.tv_set_close).performClick();
        // Seat 5 on screen is server position 4. Each action reopens the card because the one
        // before closed it.
        TestServer.await(() -> seatOnServer(10086, 4).get("micMute").getAsBoolean());
        openCard(activity, 5).findViewById(R.id.tv_set_lock).performClick();
        TestServer.await(() -> seatOnServer(10086, 4).get("micLock").getAsBoolean());
        TestServer.touch(openCard(activity, 5).findViewById(R.id.tv_mic_out));
        // Leaving the seat removes the uid from the seat on the server, but the lock set just
        // before stays in place.
        TestServer.await(() -> !seatOnServer(10086, 4).has("uid"));
        TestServer.await(() -> seat(activity, 5).getText().toString().startsWith("5号麦: 已锁"));
        // The owner's tap unlocks the now-empty locked seat, as in the seat-menu test.
        seat(activity, 5).performClick();
        TestServer.await(() -> !seatOnServer(10086, 4).get("micLock").getAsBoolean());
        // Clears the mute the card set, so later tests in room 10086 start with an unmuted seat.
        otherApp("room/mic/mute?roomUid=10086&uid=10086&position=4&state=false");
        controller.pause().stop().destroy();
    }

    @Test
    public void otherUsersCardFollowsMutesAndMakesAManager() {
        otherApp("userroom/in?uid=10088&roomUid=10086");
        // Server position 5 is screen seat 6 and position 6 is seat 7, which are the seats whose
        // cards this test opens.
        otherApp("room/mic/up?roomUid=10086&uid=10088&position=5");
        otherApp("userroom/in?uid=10089&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10089&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // The gift tab of the card needs the gift catalogue, so the test waits for it before
        // opening the card.
        TestServer.await(() -> !com.dratavan.xchat_android_core.gift.GiftModel.get().getGiftInfosByType().isEmpty());
        Dialog card = openCard(activity, 6);
        assertTrue(card instanceof OtherUserInfoDialog);
        // the card has its user once it shows that 10086 follows 阿杰 (seed)
        TextView follow = card.findViewById(R.id.tv_case);
        // The follow state is the last thing to fill in, so once it reads followed, the card's
        // user has loaded.
        TestServer.await(() -> "已关注".contentEquals(follow.getText()));
        card.findViewById(R.id.ll_home).performClick();
        assertEquals(com.dratavan.cutesound.user.PersonalHomeOtherUserActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.tv_normal_gift_tab).performClick();
        android.support.v7.widget.RecyclerView gifts = card.findViewById(R.id.gift_recycler_view);
        // Each cell must be exactly one column wide. This uses integer division, so a 1000px list
        // split into 3 columns expects 333px cells.
        TestServer.await(() -> gifts.getChildCount() > 1 && gifts.getChildAt(0).getWidth() == gifts.getWidth() / OtherUserInfoDialog.COLUMNS);
        long diamonds = TestServer.balance(10088, "diamondNum");
        card.findViewById(R.id.gp_tv_send_gift).performClick();
        // The gift counts as sent once the receiver's diamonds rise. The amount is not checked
        // here.
        TestServer.await(() -> TestServer.balance(10088, "diamondNum") > diamonds);
        // 小美 allows a chat (seed): her card's 私聊 opens the room's chat with her
        Dialog hers = openCard(activity, 7);
        TestServer.await(() -> texts(hers.getWindow().getDecorView()).contains("小美"));
        hers.findViewById(R.id.ll_message).performClick();
        // TestServer.opened gives the chat activity the card started, so its window can be
        // searched for the user's name.
        View chat = TestServer.opened(activity, NimRoomP2PMessageActivity.class).getWindow().getDecorView();
        TestServer.await(() -> texts(chat).contains("小美"));
        // The card for seat 6 is opened again because the chat and the other card replaced it.
        card = openCard(activity, 6);

        card.findViewById(R.id.tv_management_mic).performClick();
        // The mic-management popup comes from the card, and its first entry mutes the seat. The
        // mute shows on server position 5, which is screen seat 6.
        popupView(R.id.ll_user_manage_set_out).performClick();
        TestServer.await(() -> seatOnServer(10086, 5).get("micMute").getAsBoolean());

        openCard(activity, 6).findViewById(R.id.tv_management_user).performClick();
        // The wording shows 10088 is not yet a manager, so the next click grants rather than
        // revokes.
        assertEquals("设为管理员", ((TextView) popupView(R.id.tv_manage)).getText().toString());
        popupView(R.id.ll_user_manage_manage_set).performClick();
        TestServer.await(() -> otherApp("room/manager/list?roomUid=10086").toString().contains("10088"));
        // Removes the manager role and the two users again so room 10086 returns to its seeded
        // state.
        otherApp("room/manager/set?roomUid=10086&uid=10086&targetUid=10088&state=false");
        otherApp("userroom/out?uid=10088");
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();
    }

    @Test
    public void cardsShowTheUsersFamilyWhoseNameOpensIt() {
        otherApp("userroom/in?uid=10088&roomUid=10087");
        // Server position 4 shows as seat 5, the card opened below.
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=4");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        // 阿杰 and I are in 萌戏家族 (seed)
        Dialog his = openCard(activity, 5);
        TestServer.await(() -> "萌戏家族".contentEquals(((TextView) his.findViewById(R.id.union_name)).getText()));
        assertTrue(his.findViewById(R.id.ll_family).isShown());
        his.dismiss();
        // A visitor in room 10087 sits down with a single tap on seat 2 and then opens their own
        // card there.
        seat(activity, 2).performClick();
        TestServer.await(() -> seat(activity, 2).getText().toString().equals("2号麦: 萌戏小助手"));
        Dialog mine = openCard(activity, 2);
        TestServer.await(() -> "萌戏家族".contentEquals(((TextView) mine.findViewById(R.id.union_name)).getText()));
        // my nick beside my avatar, and the family's top three members side by side
        android.graphics.Rect avatar = new android.graphics.Rect(), nick = new android.graphics.Rect();
        mine.findViewById(R.id.avatar).getGlobalVisibleRect(avatar);
        withText(mine.getWindow().getDecorView(), "萌戏小助手").getGlobalVisibleRect(nick);
        // The nick must start at or after the avatar's right edge, so the two cannot overlap.
        assertTrue(nick.left >= avatar.right);
        android.view.ViewGroup members = mine.findViewById(R.id.rv_family_member_list);
        // Three members, with the third one's right edge inside the list, means all three fit in a
        // single row.
        TestServer.await(() -> members.getChildCount() == 3 && members.getChildAt(2).getRight() <= members.getWidth());
        TestServer.touch(mine.findViewById(R.id.union_name));
        TestServer.opened(activity, com.dratavan.cutesound.family.activity.MyFamilyActivity.class);
        // a finger above the card closes it
        TestServer.touch(mine.findViewById(R.id.fl_content));
        assertFalse(mine.isShowing());
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void kickFromACardNamesTheUserInTheChat() {
        otherApp("userroom/in?uid=10088&roomUid=10086");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // what tapping the user's line in the chat posts
        RxBus.get().post(new ShowUserInfoDialog("10088", -2));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof OtherUserInfoDialog);
        // Lets the card finish laying out before its management button is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_management_user).performClick();
        popupView(R.id.ll_user_manage_out_room).performClick();
        // Kicking asks for confirmation first, and clickOk confirms and runs what the confirmation
        // posts.
        clickOk();
        TestServer.await(() -> texts(activity.findViewById(R.id.message_view)).contains("阿杰被踢出了房间"));
        // No userroom/out cleanup follows because the kick already removed 10088 from the room's
        // online list.
        assertFalse(otherApp("room/online/list?roomUid=10086").toString().contains("10088"));
        controller.pause().stop().destroy();
    }

    @Test
    public void giftButtonOpensTheGiftPanelAndSeatsOpenUserCards() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        withText(activity.findViewById(R.id.bottom_view), "礼物").performClick();
        // The gift button opens the panel at once with no server round trip, so there is nothing
        // to wait for.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        ShadowDialog.getLatestDialog().dismiss();

        seat(activity, 2).performClick();
        TestServer.await(() -> seat(activity, 2).getText().toString().equals("2号麦: 萌戏小助手"));
        // The first tap sits down, and the second tap on the now-occupied seat opens the user's
        // own card.
        seat(activity, 2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyUserInfoDialog);
        // the card fills in on the main thread: closed once it has
        Dialog mine = ShadowDialog.getLatestDialog();
        TestServer.await(() -> texts(mine.getWindow().getDecorView()).contains("萌戏小助手"));
        mine.dismiss();

        RxBus.get().post(new ShowUserInfoDialog("10087", -2));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof OtherUserInfoDialog);
        Dialog other = ShadowDialog.getLatestDialog();
        TestServer.await(() -> texts(other.getWindow().getDecorView()).contains("小鱼"));
        // the card's gift list still loading must not lay out after the room has gone
        other.dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    public void giftPanelSendsToEveryoneOnMicOrTellsWhyNot() throws Exception {
        otherApp("userroom/in?uid=10087&roomUid=10088");
        // 10087 at position 6 and 10089 at position 7 make the panel's mic list show exactly those
        // two, in seat order.
        otherApp("room/mic/up?roomUid=10088&uid=10087&position=6");
        otherApp("userroom/in?uid=10089&roomUid=10088");
        otherApp("room/mic/up?roomUid=10088&uid=10089&position=7");
        ActivityController<AVRoomActivity> controller = enterAndShow(10088L);
        AVRoomActivity activity = controller.get();
        // the gift catalogue loads after sign-in
        Dialog panel = giftPanel(activity, "小美");
        TestServer.await(() -> texts(panel.findViewById(R.id.mic_member_recycler_view)).equals("小鱼|小美|"));
        View grid = panel.findViewById(R.id.gift_recycler_view);
        TestServer.await(() -> withText(grid, "棒棒糖") != null);
        // Waits for the gift's image to finish loading so the cell being tapped is fully drawn.
        TestServer.await(() -> ((android.widget.ImageView) grid.findViewById(R.id.iv_gift_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        long gold = TestServer.balance(10086, "goldNum");
        long xiaoyu = TestServer.balance(10087, "diamondNum");
        long xiaomei = TestServer.balance(10089, "diamondNum");

        // the gift picked is the one sent (棒棒糖, 10 gold), not the first of the grid
        ((View) withText(grid, "棒棒糖").getParent()).performClick();
        // Choosing all on mic sends one gift to every listed recipient, here two users.
        panel.findViewById(R.id.tv_all_mic).performClick();
        panel.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> TestServer.balance(10089, "diamondNum") > xiaomei);
        long each = TestServer.balance(10087, "diamondNum") - xiaoyu;
        // Each recipient gains 10 diamonds. Since gold - 2 * each is then expected on the sender,
        // this server credits each recipient one diamond per gold spent on them. With a starting
        // balance of 1000, the sender would end at 980.
        assertEquals(10, each);
        assertEquals(gold - 2 * each, TestServer.balance(10086, "goldNum"));
        TestServer.await(() -> texts(activity.findViewById(R.id.gift_view)).contains("萌戏小助手"));
        String goldNow = com.dratavan.xchat_android_library.utils.NumberUtils.formatNumber(gold - 2 * each);
        // The panel's balance is shown in formatNumber's format, so the expected text is built
        // with the same function.
        TestServer.await(() -> goldNow.contentEquals(((TextView) panel.findViewById(R.id.text_gold)).getText()));

        // too few coins: the server's answer shows and nothing moves
        server.user(10086).addProperty("goldNum", 1);
        panel.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The recipient keeps only what the first send gave, so the refused send moved nothing.
        assertEquals(xiaomei + each, TestServer.balance(10089, "diamondNum"));
        // Restores the balance the successful send left, so later tests see the amount they
        // expect.
        server.user(10086).addProperty("goldNum", gold - 2 * each);
        otherApp("userroom/out?uid=10087");
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();
    }

    @Test
    public void aGiftTheServerRefusesFromACardShowsItsMessageOnceAndNoSuccess() {
        otherApp("userroom/in?uid=10089&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10089&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        // The card's gift tab is empty until the catalogue has loaded.
        TestServer.await(() -> !com.dratavan.xchat_android_core.gift.GiftModel.get().getGiftInfosByType().isEmpty());
        Dialog card = openCard(controller.get(), 7);
        TestServer.await(() -> texts(card.getWindow().getDecorView()).contains("小美"));
        card.findViewById(R.id.tv_normal_gift_tab).performClick();
        View grid = card.findViewById(R.id.gift_recycler_view);
        TestServer.await(() -> withText(grid, "跑车") != null);
        ((View) withText(grid, "跑车").getParent()).performClick();
        card.findViewById(R.id.gp_cl_num).performClick();
        // Picks 1314 of the gift from the number popup so that the total goes beyond the sender's
        // gold.
        popupView(R.id.number_1314).performClick();
        long gold = TestServer.balance(10086, "goldNum");
        card.findViewById(R.id.gp_tv_send_gift).performClick();
        TestServer.await(() -> ShadowToast.shownToastCount() > 0);
        // Runs any toast still queued on the main thread, so a second toast would be counted
        // before the check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly one toast is expected, showing the server's message once with no success toast
        // alongside it.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(gold, TestServer.balance(10086, "goldNum"));
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();
    }

    @Test
    public void aCardOpenOnAnEmptyBackpackSendsNothing() {
        otherApp("userroom/in?uid=10089&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10089&position=6");
        ActivityController<AVRoomActivity> controller = null;
        // The try-finally ends the activity and signs back in as 10086 even if an assertion fails,
        // so later tests do not run as 10088.
        try {
            // 阿杰 holds nothing in his backpack (seed), and the card opens on the backpack
            TestServer.signIn("ajie", 10088);
            assertEquals(0, otherApp("gift/backpack?uid=10088").getAsJsonObject().getAsJsonArray("userBackpackVos").size());
            controller = enterAndShow(10086L);
            Dialog card = openCard(controller.get(), 7);
            TestServer.await(() -> texts(card.getWindow().getDecorView()).contains("小美"));
            long diamonds = TestServer.balance(10089, "diamondNum");
            card.findViewById(R.id.gp_tv_send_gift).performClick();
            // Runs anything the send posted, so the checks below see its final effect.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // With nothing to send, the card stays open and the receiver's diamonds do not change.
            assertTrue(card.isShowing());
            assertEquals(diamonds, TestServer.balance(10089, "diamondNum"));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            otherApp("userroom/out?uid=10088");
            TestServer.signIn("mengxi", 10086);
        }
        otherApp("userroom/out?uid=10089");
    }

    @Test
    public void eachGiftInTurnShowsItsEffect() {
        otherApp("userroom/in?uid=10088&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        Dialog panel = giftPanel(controller.get(), "阿杰");
        View grid = panel.findViewById(R.id.gift_recycler_view);
        View effects = controller.get().findViewById(R.id.gift_view);
        ((View) withText(panel.findViewById(R.id.mic_member_recycler_view), "阿杰").getParent()).performClick();
        // Sends two different gifts one after another, checking each one's effect in turn.
        for (String gift : new String[]{"玫瑰", "棒棒糖"}) {
            TestServer.await(() -> withText(grid, gift) != null);
            ((View) withText(grid, gift).getParent()).performClick();
            panel.findViewById(R.id.btn_send).performClick();
            TestServer.await(() -> texts(effects).contains(gift));
            // the animation lies behind the gift's picture and shows around it
            View picture = effects.findViewById(R.id.iv_gift), anim = effects.findViewById(R.id.iv_anim);
            android.graphics.Rect around = new android.graphics.Rect(), inside = new android.graphics.Rect();
            anim.getHitRect(around);
            picture.getHitRect(inside);
            // The animation's bounds must enclose the picture and be strictly larger, so it shows
            // around the picture.
            assertTrue(around.contains(inside) && !around.equals(inside));
            // A lower child index is drawn first, so the animation sits beneath the picture.
            assertTrue(((android.view.ViewGroup) anim.getParent()).indexOfChild(anim) < ((android.view.ViewGroup) anim.getParent()).indexOfChild(picture));
            // Robolectric's clock is paused, so this moves it forward 4 seconds to let this effect
            // finish before the next gift is sent.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        }
        panel.dismiss();
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void giftPanelShowsEachPart() {
        otherApp("userroom/in?uid=10088&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        Dialog panel = giftPanel(activity, "阿杰");
        View grid = panel.findViewById(R.id.gift_recycler_view);
        TestServer.await(() -> withText(grid, "棒棒糖") != null);
        for (int id : new int[]{R.id.gift_recycler_view, R.id.mic_member_recycler_view, R.id.tv_normal_gift_tab,
                R.id.tv_noble_gift_tab, R.id.text_gold, R.id.gift_number_layout, R.id.btn_send, R.id.close_view}) {
            // Each part is polled because the panel fills its lists and balance asynchronously.
            TestServer.await(() -> shown(panel.findViewById(id)));
        }

        // the backpack tab, found by its word, offers the whole backpack
        withText(panel.getWindow().getDecorView(), "背包").performClick();
        TestServer.await(() -> shown(panel.findViewById(R.id.tv_send_all_gift)));
        panel.dismiss();
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void roomPasswordIsSetFromTheMoreMenu() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        withText(activity.findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间密码").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_input)).setText("2580");
        TextView confirm = dialog.findViewById(R.id.confirm_button);
        TestServer.await(() -> shown(confirm));
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        // The server stores the password encoded, so the check decodes it with PasswordCodec
        // before comparing it to the typed text.
        TestServer.await(() -> "2580".equals(com.dratavan.xchat_android_library.utils.codec.PasswordCodec.decode(
                otherApp("room/get?uid=10086").getAsJsonObject().get("roomPwd").getAsString())));
        otherApp("room/update?uid=10086");
        controller.pause().stop().destroy();
    }

    @Test
    public void othersEnteringAndTakingOrLeavingASeatShowInTheOpenRoom() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        otherApp("userroom/in?uid=10089&roomUid=10087");
        View messages = activity.findViewById(R.id.message_view);
        TestServer.await(() -> texts(messages).contains("小美 进入了房间"));
        // one's own entry shows once, the room's later messages after it
        assertEquals(texts(messages), 2, texts(messages).split("萌戏小助手 进入了房间", -1).length);
        otherApp("room/mic/up?roomUid=10087&uid=10089&position=3");
        // Server position 3 is screen seat 4.
        TestServer.await(() -> seat(activity, 4).getText().toString().equals("4号麦: 小美"));
        otherApp("userroom/out?uid=10089");
        // Leaving the room also frees the seat the user held.
        TestServer.await(() -> seat(activity, 4).getText().toString().equals("4号麦: 空"));
        controller.pause().stop().destroy();
    }

    @Test
    public void contributionListShowsTheGiftJustSent() {
        otherApp("userroom/in?uid=10088&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10088&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        // what 10086 gave in this room today, first on the contribution list's day page
        long given = 0;
        for (com.google.gson.JsonElement item : otherApp("roomctrb/queryByType?roomUid=10087&type=1&dataType=1").getAsJsonArray()) {
            // Adds up this user's amounts across the day page's entries, so the total is correct
            // whether the user has one entry or several.
            given += item.getAsJsonObject().get("uid").getAsLong() == 10086 ? item.getAsJsonObject().get("amount").getAsLong() : 0;
        }
        // given is changed in the loop, so it cannot be used in a lambda. This effectively final
        // copy is what the waits capture.
        long before = given;
        activity.findViewById(R.id.contribute_list).performClick();
        // The title shows as soon as the dialog opens, but the amount arrives later, so both are
        // checked together.
        TestServer.await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("贡献榜")
                && givenShown(ShadowDialog.getLatestDialog()) == before);
        // a name on the list opens that user's page and closes the ranking
        Dialog ranking = ShadowDialog.getLatestDialog();
        TestServer.touch(withText(ranking.getWindow().getDecorView(), "南乔"));
        assertEquals(PersonalHomeOtherUserActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the user's page also dismisses the ranking dialog.
        assertFalse(ranking.isShowing());

        Dialog panel = giftPanel(activity, "阿杰");
        long diamonds = TestServer.balance(10088, "diamondNum");
        long gold = TestServer.balance(10086, "goldNum");
        ((View) withText(panel.findViewById(R.id.mic_member_recycler_view), "阿杰").getParent()).performClick();
        panel.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> TestServer.balance(10088, "diamondNum") > diamonds);
        panel.dismiss();

        activity.findViewById(R.id.contribute_list).performClick();
        // The day page must grow by exactly the gold just spent: if before is 50 and the sender
        // went from 1000 to 990 gold, it must show 60.
        TestServer.await(() -> givenShown(ShadowDialog.getLatestDialog()) == before + gold - TestServer.balance(10086, "goldNum"));
        otherApp("userroom/out?uid=10088");
        controller.pause().stop().destroy();
    }

    @Test
    public void aBigGiftInAnotherRoomShowsItsNoticeInTheOpenRoom() {
        otherApp("userroom/in?uid=10089&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10089&position=5");
        otherApp("userroom/in?uid=10090&roomUid=10087");
        otherApp("room/mic/up?roomUid=10087&uid=10090&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        View notice = controller.get().findViewById(R.id.fl_gift_notify);
        // a PK runs in the open room, its clock on the small view
        otherApp("room/pk/start?roomUid=10087&duration=60");
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof com.dratavan.cutesound.avroom.pk.PkDialog);
        ShadowDialog.getLatestDialog().cancel();
        TestServer.await(() -> RoomFacePkTest.smallView(controller.get().findViewById(R.id.room_fragment_container)) != null);
        View small = RoomFacePkTest.smallView(controller.get().findViewById(R.id.room_fragment_container));
        // The gift goes to room 10088 from a user in room 10087, so the notice shown in the open
        // room comes from another room.
        otherApp("gift/sendV4?uid=10087&roomUid=10088&targetUids=10088&giftId=3&giftNum=1&backpack=true");
        TestServer.await(() -> notice.isShown() && texts(notice).contains("小鱼|阿杰|跑车|"));
        for (int id : new int[]{R.id.give_avatar, R.id.receiver_avatar, R.id.iv_anim}) {
            // Each image in the notice must be laid out at more than 1px in both directions.
            assertTrue(notice.findViewById(id).getWidth() > 1 && notice.findViewById(id).getHeight() > 1);
        }
        // the notice leaves the room's other timers running: the PK clock goes on
        String shown = texts(small);
        // Each poll moves the paused clock forward one second, so the wait ends once the PK
        // clock's text has changed.
        TestServer.await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return !texts(small).equals(shown);
        });
        // Closes the PK and removes the two users so room 10087 returns to its seeded state.
        otherApp("room/pk/close?roomUid=10087&uid=10087");
        otherApp("userroom/out?uid=10089");
        otherApp("userroom/out?uid=10090");
        controller.pause().stop().destroy();
    }

    @Test
    public void enteringShowsTheWelcomeAndTheCarMessageIsNoChatLine() {
        java.util.List<Integer> events = new java.util.ArrayList<>();
        // Subscribes before entering, so a car event sent during entry is recorded.
        com.dratavan.xchat_android_core.manager.IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(event -> events.add(event.getEvent()));
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        // The welcome banner shortens the nick before showing it.
        TestServer.await(() -> activity.findViewById(R.id.content) != null
                && "萌戏小助...进入房间".contentEquals(((TextView) activity.findViewById(R.id.content)).getText()));
        // the owner's level car goes to the room as a car message when they enter
        TestServer.await(() -> events.contains(com.dratavan.xchat_android_core.manager.RoomEvent.CAR_ENTER_ROOM));
        View messages = activity.findViewById(R.id.message_view);
        TestServer.await(() -> texts(messages).contains("萌戏小助手 进入了房间"));
        // The car message produces an event but must not add an unsupported-message line to the
        // chat.
        assertFalse(texts(messages).contains("暂不支持"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aManagerEnteringAgainKeepsTheSeatMenu() {
        // Makes 10086 a manager of room 10087 on the server before entering.
        otherApp("room/manager/set?roomUid=10087&uid=10087&targetUid=10086&state=true");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        seat(activity, 8).performClick();
        ShadowAlertDialog menu = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // A manager's tap on an empty seat opens the seat menu, with its lock item, instead of
        // sitting down.
        assertTrue(java.util.Arrays.asList(menu.getItems()).contains("锁麦"));
        // Server position 7 is the seat 8 just tapped, and it stays empty because opening the menu
        // does not take the seat.
        assertFalse(seatOnServer(10087, 7).has("uid"));
        otherApp("room/manager/set?roomUid=10087&uid=10087&targetUid=10086&state=false");
        controller.pause().stop().destroy();
    }

    @Test
    public void clearingTheChatFromTheMenuEmptiesIt() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        View messages = activity.findViewById(R.id.message_view);
        withText(activity.findViewById(R.id.bottom_view), "说点什么吧").performClick();
        ((EditText) activity.findViewById(R.id.input_edit)).setText("清屏前的话");
        activity.findViewById(R.id.input_send).performClick();
        TestServer.await(() -> texts(messages).contains("清屏前的话"));

        withText(activity.findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清屏").performClick();
        // Clearing asks for confirmation, and clickOk confirms it.
        clickOk();
        TestServer.await(() -> !texts(messages).contains("清屏前的话"));
        // The server records the clear as a time on the room, which must be after 0.
        assertTrue(otherApp("room/get?uid=10086").getAsJsonObject().get("cleanScreenTime").getAsLong() > 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void onlineUsersListsWhoIsInTheRoom() {
        otherApp("userroom/in?uid=10089&roomUid=10087");
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        withText(activity.findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线用户").performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("小美"));
        String list = texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // The count of 2 is the signed-in user plus 10089. The list is the failure message, so a
        // failure shows what was listed.
        assertTrue(list, list.contains("在线用户 (2)") && list.contains("萌戏小助手"));
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();
    }

    @Test
    public void quickReplyFromTheServerIsSentByATap() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        View bar = activity.findViewById(R.id.common_language_recycler);
        // The bar shows the server's quick replies exactly and in order.
        TestServer.await(() -> texts(bar).equals("欢迎小姐姐~|声音好好听|求关注|"));
        ((View) withText(bar, "声音好好听").getParent()).performClick();
        TestServer.await(() -> texts(activity.findViewById(R.id.message_view)).contains("声音好好听"));
        controller.pause().stop().destroy();
    }

    @Test
    public void giftRecordSwitchIsKeptOnTheRoomAndShowsTheRecentGifts() {
        otherApp("userroom/in?uid=10088&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10088&position=7");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // Checks the room starts with the switch off, since the first menu tap below turns it on
        // without any confirmation.
        assertFalse(AvRoomDataManager.get().mCurrentRoomInfo.isGiftRecordSwitch());
        withText(activity.findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "礼物记录").performClick();
        // the room takes the switch from the server's answer, and shows the recent gifts from then on
        TestServer.await(() -> AvRoomDataManager.get().mCurrentRoomInfo.isGiftRecordSwitch());
        assertTrue(giftRecordsOn(10086));

        // a gift sent now shows in the recent gifts strip
        Dialog panel = giftPanel(activity, "阿杰");
        ((View) withText(panel.findViewById(R.id.mic_member_recycler_view), "阿杰").getParent()).performClick();
        panel.findViewById(R.id.btn_send).performClick();
        panel.dismiss();
        View strip = activity.findViewById(R.id.show_gift);
        TestServer.await(() -> texts(strip).contains("阿杰"));
        // its parts lie in a row, each after the one before
        int[] row = {R.id.send_avatar, R.id.send_name, R.id.receiver_avatar, R.id.receiver_name, R.id.iv_normal_gift, R.id.gift_number};
        for (int i = 1; i < row.length; i++) {
            // Each part's left edge must be at or after the previous part's right edge, which
            // rules out overlaps in the row.
            assertTrue(strip.findViewById(row[i]).getLeft() >= strip.findViewById(row[i - 1]).getRight());
        }
        // it stays through the room's later messages: a touch at its centre opens the room's gift records
        otherApp("userroom/in?uid=10089&roomUid=10086");
        // Waits until a later chat message has arrived, to show the strip stays through the room's
        // newer messages.
        TestServer.await(() -> texts(activity.findViewById(R.id.message_view)).contains("小美 进入了房间"));
        TestServer.touch(strip);
        assertEquals(com.dratavan.cutesound.avroom.activity.RoomShowGiftActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();

        // entering again keeps it; turning it off asks first
        ActivityController<AVRoomActivity> again = enterAndShow(10086L);
        // On re-entry the switch is read from the room the server returns, so it is already on.
        assertTrue(AvRoomDataManager.get().mCurrentRoomInfo.isGiftRecordSwitch());
        withText(again.get().findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "礼物记录").performClick();
        // Turning the switch off asks for confirmation first, which turning it on did not.
        clickOk();
        TestServer.await(() -> !AvRoomDataManager.get().mCurrentRoomInfo.isGiftRecordSwitch());
        assertFalse(giftRecordsOn(10086));
        // 10088 leaves only now because the second entry still needed the seat-8 user in the room.
        otherApp("userroom/out?uid=10088");
        again.pause().stop().destroy();
    }

    @Test
    public void roomThatDoesNotExistClosesWithTheServerMessage() {
        // Room 1 does not exist in the seed, so the test uses enter rather than enterAndShow,
        // since the activity closes before anything is shown.
        AVRoomActivity activity = enter(1L).get();
        TestServer.await(activity::isFinishing);
        // The toast shows the server's message as it was sent.
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
    }
}
