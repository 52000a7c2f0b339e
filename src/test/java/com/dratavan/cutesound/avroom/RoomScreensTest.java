/*
 * Robolectric UI tests that reach each room screen by clicks from AVRoomActivity and check the
 * result both on screen and on the server. Each test arranges server data through otherApp, acting
 * as another client, and enters a room with enterAndShow. It then clicks through menus and
 * dialogs, follows the started activity with opened, and compares the pipe-joined text that texts
 * collects against expected strings. Most tests restore the server data they changed and destroy
 * the room controller before returning, because all tests share one server and the core
 * singletons. The helpers moreMenu, row and find wrap the repeated steps of opening the bottom
 * menu, waiting for a list row and finding a view by type.
 */
package com.dratavan.cutesound.avroom;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.audio.widget.MusicPlayerView;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.activity.RoomFeedBackActivity;
import com.dratavan.cutesound.avroom.activity.RoomInviteActivity;
import com.dratavan.cutesound.avroom.activity.RoomManagerActivity;
import com.dratavan.cutesound.avroom.activity.RoomSettingActivity;
import com.dratavan.cutesound.avroom.activity.RoomShowGiftActivity;
import com.dratavan.cutesound.home.activity.ActivityCenterActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.SmallGiftForIMBean;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.dratavan.cutesound.TestServer.enterAndShow;
import static com.dratavan.cutesound.TestServer.opened;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.seat;
import static com.dratavan.cutesound.TestServer.texts;
import static com.dratavan.cutesound.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's own screens, opened the user's way from the room page: settings, managers, inviting to
 * a seat, gift records and the recent-gift strip, feedback, sharing to the home tab, the music bar;
 * and the activity centre the home banner opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomScreensTest {

    /**
     * Started once per class; the returned server is not kept, since all server access goes
     * through TestServer's static helpers.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Opens the bottom bar's "更多" menu, then clicks the item in the dialog shown most recently,
     * which is that menu's dialog.
     */
    private static void moreMenu(AVRoomActivity activity, String item) {
        withText(activity.findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
    }

    /**
     * View holders appear only after the list has its data and has been laid out, both of which
     * happen asynchronously, so it polls before reading the row view.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void roomSettingSavesTheTitleTopicAndIntroductionThePageThenShows() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        moreMenu(activity, "房间设置");
        RoomSettingActivity setting = opened(activity, RoomSettingActivity.class);
        // The settings page starts out filled with the current room's title.
        assertEquals("萌戏派对", ((EditText) setting.findViewById(R.id.et_room_title)).getText().toString());
        ((EditText) setting.findViewById(R.id.et_room_title)).setText("周末派对");
        ((EditText) setting.findViewById(R.id.et_room_desc)).setText("今晚唱歌");
        ((EditText) setting.findViewById(R.id.et_room_introduction)).setText("谁都可以上麦");
        setting.findViewById(R.id.tv_save).performClick();
        // Waits for the settings page to finish, which happens once the save has been handled.
        TestServer.await(setting::isFinishing);
        // The server record, read as another client, must hold the new title and introduction.
        JsonObject room = otherApp("room/get?uid=10086").getAsJsonObject();
        assertEquals("周末派对", room.get("title").getAsString());
        assertEquals("谁都可以上麦", room.get("introduction").getAsString());
        View page = activity.findViewById(R.id.room_fragment_container);
        // The room page picks up the new title without being reopened.
        TestServer.await(() -> texts(page).contains("周末派对"));
        activity.findViewById(R.id.room_notice).performClick();
        // The notice popup shows both the topic (roomDesc) and the introduction.
        String popup = texts(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(popup, popup.contains("今晚唱歌") && popup.contains("谁都可以上麦"));
        // Restores room 10086's texts for the other tests.
        otherApp("room/update?uid=10086&title=萌戏派对&roomDesc=一起来聊天吧&introduction=欢迎来到萌戏派对");
        controller.pause().stop().destroy();

        // a manager saves another's room through updateByAdmin
        otherApp("room/manager/set?roomUid=10087&uid=10087&targetUid=10086&state=true");
        // 10086 is now a manager of 10087's room and opens its settings from there.
        controller = enterAndShow(10087L);
        moreMenu(controller.get(), "房间设置");
        setting = opened(controller.get(), RoomSettingActivity.class);
        ((EditText) setting.findViewById(R.id.et_room_desc)).setText("管理员改的话题");
        setting.findViewById(R.id.tv_save).performClick();
        TestServer.await(setting::isFinishing);
        // Only the topic is changed; the save reaches the server's record for room 10087.
        assertEquals("管理员改的话题", otherApp("room/get?uid=10087").getAsJsonObject().get("roomDesc").getAsString());
        // The client's current room is still 10087's, and its title is unchanged.
        assertEquals("小鱼的电台", AvRoomDataManager.get().mCurrentRoomInfo.getTitle());
        otherApp("room/update?uid=10087&roomDesc=晚安电台");
        otherApp("room/manager/set?roomUid=10087&uid=10087&targetUid=10086&state=false");
        controller.pause().stop().destroy();
    }

    @Test
    public void managersListTheRoomsManagersAndTheOwnerRemovesOne() {
        // Two managers are set up on the server before entering, so the list loads both.
        otherApp("room/manager/set?roomUid=10086&uid=10086&targetUid=10087&state=true");
        otherApp("room/manager/set?roomUid=10086&uid=10086&targetUid=10088&state=true");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // Tapping the room title opens the manager list for the owner.
        activity.findViewById(R.id.room_title).performClick();
        RoomManagerActivity managers = opened(activity, RoomManagerActivity.class);
        View list = managers.findViewById(R.id.recycler_view);
        // Each row contributes a nick and its remove button, in server order: 小鱼 (10087), then 阿杰
        // (10088).
        TestServer.await(() -> texts(list).equals("小鱼|移除|阿杰|移除|"));
        // Removes the second row, 阿杰, who is user 10088.
        row(managers, 1).findViewById(R.id.tv_remove).performClick();
        TestServer.await(() -> texts(list).equals("小鱼|移除|"));
        String kept = otherApp("room/manager/list?roomUid=10086").toString();
        // The server keeps 10087 only, and the client's admin set has dropped 10088.
        assertTrue(kept, kept.contains("10087") && !kept.contains("10088"));
        assertFalse(AvRoomDataManager.get().isRoomAdmin("10088"));
        // Unmarks the remaining manager so the room starts the next test without managers.
        otherApp("room/manager/set?roomUid=10086&uid=10086&targetUid=10087&state=false");
        controller.pause().stop().destroy();
    }

    @Test
    public void inviteListsWhoIsOnNoSeatAndPutsTheTappedOneOnTheSeat() {
        // 10087 sits on seat 2, while 10089 is in the room but on no seat, so 10089 is the only
        // one the invite list should offer.
        otherApp("userroom/in?uid=10087&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10087&position=2");
        otherApp("userroom/in?uid=10089&roomUid=10086");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // Seat 7 is empty, and its menu offers the item that asks to put someone on the seat.
        seat(activity, 7).performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        menu.clickOnItem(Arrays.asList(menu.getItems()).indexOf("抱Ta上麦"));
        // The item starts the invite screen for a result, and that screen is built here from the
        // same intent.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        RoomInviteActivity invite = Robolectric.buildActivity(RoomInviteActivity.class, asked.intent).setup().get();
        View list = invite.findViewById(R.id.recycler_view);
        TestServer.await(() -> texts(list).contains("小美|"));
        // 小鱼 (10087) is already on a seat, so it is left out of the list.
        assertFalse(texts(list).contains("小鱼"));
        ((View) withText(list, "小美").getParent()).performClick();
        assertTrue(invite.isFinishing());
        // The invite's result is handed back to the room by hand, which then puts the chosen user
        // on seat 7.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
        TestServer.await(() -> "7号麦: 小美".contentEquals(seat(activity, 7).getText()));
        // The server's mic list at index 7 holds 10089.
        assertEquals("10089", otherApp("room/mic/list?roomUid=10086").getAsJsonArray().get(7).getAsJsonObject().get("uid").getAsString());
        otherApp("userroom/out?uid=10087");
        otherApp("userroom/out?uid=10089");
        controller.pause().stop().destroy();
    }

    /**
     * The 2000dp-tall configuration gives the records list room to lay out many rows at once,
     * which reading texts over the whole list relies on.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void giftRecordsListTheRoomsGiftsNewestFirstAndTheStripShowsEachGift() throws Exception {
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        // Waits until the gift catalogue is loaded, so the strip can name gift 102 when the lucky
        // bag arrives.
        TestServer.await(() -> GiftModel.get().findLuckyGiftInfoById(102) != null);
        // a lucky bag's gifts, as the chat room brings them
        GiftReceiveInfo bag = new GiftReceiveInfo();
        bag.setNick("小鱼");
        bag.setTargetNick("萌戏小助手");
        bag.setSendGiftName("幸运福袋");
        SmallGiftForIMBean star = new SmallGiftForIMBean();
        star.setGiftId(101);
        star.setNum(2);
        SmallGiftForIMBean ring = new SmallGiftForIMBean();
        ring.setGiftId(102);
        ring.setNum(1);
        bag.setLuckyBagGifts(Arrays.asList(star, ring));
        GiftAttachment attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT, CustomAttachment.CUSTOM_MSG_SUB_LUCKY_GIFT);
        attachment.setGiftReceiveInfo(bag);
        // Sends the lucky bag through the room's chat, the same path a gift message from the
        // server takes. No callback is passed.
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()), attachment), null);
        RecyclerView strip = activity.findViewById(R.id.rc_lucky_gift);
        // The bag holds two kinds of gift, 101 and 102, so the strip gets two items.
        TestServer.await(() -> strip.getAdapter().getItemCount() == 2);
        // the strip shows while the room's gift records are on: its rows as they are laid out then
        strip.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 600, 100);
        // The strip shows each gift's catalogue name in bag order, not the counts.
        assertEquals("小星星|钻戒|", texts(strip));

        // 10087 sends two roses to 10086 through the server just before opening the records, so
        // that gift must be the newest.
        otherApp("gift/sendV4?uid=10087&roomUid=10086&targetUids=10086&giftId=1&giftNum=2");
        activity.findViewById(R.id.show_gift).performClick();
        RoomShowGiftActivity records = opened(activity, RoomShowGiftActivity.class);
        // The first row is the gift just sent: 小鱼 (10087) to 萌戏小助手 (10086), two roses.
        TestServer.await(() -> texts(row(records, 0)).startsWith("小鱼 送给 萌戏小助手|玫瑰 x2|"));
        String all = texts(records.findViewById(R.id.recycler_view));
        int eight = all.indexOf("小鱼 送给 阿杰|玫瑰 x8|");
        int five = all.indexOf("阿杰 送给 萌戏小助手|玫瑰 x5|");
        // The older records follow after the first row, newest first, so the seeded entries must
        // appear in this order.
        assertTrue(all, 0 < eight && eight < five && five < all.indexOf("小鱼 送给 萌戏小助手|棒棒糖 x3|"));
        controller.pause().stop().destroy();
    }

    @Test
    public void feedbackIsKeptWithTheRoomAndAnEmptyOneSendsNothing() throws Exception {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        moreMenu(controller.get(), "反馈");
        RoomFeedBackActivity feedback = opened(controller.get(), RoomFeedBackActivity.class);
        // Other tests may already have stored feedback, so the count before submitting is the
        // baseline.
        int before = TestServer.state().has("roomFeedbacks") ? TestServer.state().getAsJsonArray("roomFeedbacks").size() : 0;
        // An empty submit shows a prompt toast and leaves the page open, so nothing is stored.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("麦克风有回声");
        feedback.findViewById(R.id.tv_submit).performClick();
        TestServer.await(feedback::isFinishing);
        JsonArray kept = TestServer.state().getAsJsonArray("roomFeedbacks");
        assertEquals(before + 1, kept.size());
        // The new entry sits at the old size as its index. It records the logged-in user 10086 as
        // sender and room 10087.
        JsonObject last = kept.get(before).getAsJsonObject();
        assertEquals(10086, last.get("uid").getAsLong());
        assertEquals(10087, last.get("roomUid").getAsLong());
        assertEquals("麦克风有回声", last.get("content").getAsString());
        controller.pause().stop().destroy();
    }

    @Test
    public void sharingToTheHomeTabPutsTheRoomFirstThere() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10202L);
        AVRoomActivity activity = controller.get();
        // The home tab's order before sharing, used to show that cancelling changes nothing.
        String order = homeRooms();
        // Goes through the share dialog twice: first cancelling, then confirming.
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_confirm}) {
            activity.findViewById(R.id.room_more).performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到首页").performClick();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The confirm dialog names the room being shared.
            assertTrue(texts(dialog).contains("阿豪开黑车队"));
            dialog.findViewById(id).performClick();
            if (id == R.id.tv_cancel) {
                // a share sent all the same would have reached the server within a second
                long end = System.currentTimeMillis() + 1000;
                TestServer.await(() -> System.currentTimeMillis() > end);
                assertEquals(order, homeRooms());
            }
        }
        TestServer.await(() -> "已分享到首页".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the shared room comes first among the home tab's rooms.
        assertTrue(homeRooms().startsWith("阿豪开黑车队|"));
        controller.pause().stop().destroy();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen shows the shared room's title in the view with id bhq.
        TestServer.await(() -> main.findViewById(R.id.bhq) != null
                && "阿豪开黑车队".contentEquals(((TextView) main.findViewById(R.id.bhq)).getText()));
    }

    /** The home tab's hot rooms as the server orders them. */
    private static String homeRooms() {
        StringBuilder titles = new StringBuilder();
        // Joins the titles in regionBRooms, each followed by a pipe, so order changes show up as a
        // different string.
        for (JsonElement room : otherApp("home/region/rooms").getAsJsonObject().getAsJsonArray("regionBRooms")) {
            titles.append(room.getAsJsonObject().get("title").getAsString()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void musicBarShowsTheOwnersAvatarToWhoeverIsOnASeat() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        // As a visitor in 10087's room, tapping the empty seat 4 puts the logged-in user 萌戏小助手 on
        // it.
        seat(activity, 4).performClick();
        TestServer.await(() -> seat(activity, 4).getText().toString().equals("4号麦: 萌戏小助手"));
        // The music bar is found by type anywhere in the window, since it only appears once the
        // user is on a seat.
        TestServer.await(() -> find(activity.getWindow().getDecorView(), MusicPlayerView.class) != null);
        MusicPlayerView bar = find(activity.getWindow().getDecorView(), MusicPlayerView.class);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's first child is the avatar image. It must end up with a loaded bitmap and a
        // non-zero laid-out width.
        ImageView avatar = (ImageView) bar.getChildAt(0);
        TestServer.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertTrue(avatar.getWidth() > 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void homeBannerOpensTheActivityCentreWhoseActivitiesOpenTheirPages() {
        // Waits for login before building the home screen, whose banner loads per user.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> main.findViewById(R.id.banner_image) != null);
        ((View) main.findViewById(R.id.banner_image).getParent()).performClick();
        ActivityCenterActivity centre = opened(main, ActivityCenterActivity.class);
        View second = row(centre, 1);
        // The activity centre lists three activities, and the second row's image must load before
        // it is tapped.
        assertEquals(3, ((RecyclerView) centre.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        TestServer.await(() -> ((ImageView) second.findViewById(R.id.iv_activity)).getDrawable() instanceof BitmapDrawable);
        second.performClick();
        // Tapping the second activity starts the web page. Its URL must equal the skipUrl of index
        // 1 in the server's banner list.
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(otherApp("home/personal/view?uid=10086").getAsJsonObject().getAsJsonArray("banner").get(1)
                .getAsJsonObject().get("skipUrl").getAsString(), page.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }

    /**
     * Searches depth first: it checks the view itself before its children, in child order, and
     * returns the first match or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
