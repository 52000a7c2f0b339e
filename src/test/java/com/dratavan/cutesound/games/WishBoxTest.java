/*
 * Drives the wish box end to end against the shared test server: buying keys with coins, the
 * too-few-coins path, opening ten at once, the jackpot list inside a room, and the announcement of
 * a win to the room's chat room with its off switch. Server balances are read through gold(), and
 * backpack totals through GiftModel in backpackCount(). Tests that enter a room tear it down at
 * the end, and the announcement test restores the message switch in a finally block. BoxModel is a
 * shared singleton, so a leftover off switch would affect later tests. showsPrizes and
 * backpackCount are package-visible so other tests in this package can reuse them.
 */
package com.dratavan.cutesound.games;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.goldbox.BoxJackpotDialog;
import com.dratavan.cutesound.avroom.goldbox.BuyTicketsActivity;
import com.dratavan.cutesound.avroom.goldbox.GoldBoxActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.UserBackpackInfo;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.vallatec.mengxi.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WishBoxTest {
    /**
     * Prize names the wish box may award. Every opened prize must be one of them, and the jackpot
     * list must show exactly this many rows, five.
     */
    static final List<String> POOL = Arrays.asList("玫瑰", "棒棒糖", "钻戒", "跑车", "城堡");
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    @Test
    public void buysKeysWithCoins() throws Exception {
        // other tests spend this user's coins on the shared server: make sure ten keys are affordable
        server.addBalance(AuthModel.get().getCurrentUid(), "goldNum", 10 * 200);
        // Read after the top-up, so it is the baseline the purchase is measured against.
        long gold = gold();
        BuyTicketsActivity activity = Robolectric.setupActivity(BuyTicketsActivity.class);
        TextView keyNum = activity.findViewById(R.id.tv_key_num);
        TextView shownGold = activity.findViewById(R.id.tv_gold_num);
        // the wallet fetched at start shows the coins
        TestServer.await(() -> keyNum.length() > 0 && shownGold.length() > 0);
        int keys = Integer.parseInt(keyNum.getText().toString());
        RecyclerView presets = activity.findViewById(R.id.recycler_view);
        // The activity is not laid out by the test runner on its own. Measuring and laying out the
        // list creates its child rows so getChildAt(0) is not null.
        presets.measure(0, 0);
        presets.layout(0, 0, 600, 200);
        TextView first = presets.getChildAt(0).findViewById(R.id.tv_ticket_num);
        assertEquals("10个", first.getText().toString());
        // The first preset, ten keys, is selected by default, so the buy tap below buys ten keys
        // at 200 coins each.
        assertTrue(presets.getChildAt(0).isSelected());

        activity.findViewById(R.id.tv_buy).performClick();
        TestServer.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server must have deducted exactly 2000. For example, 5000 coins before leaves 3000.
        assertEquals(gold - 10 * 200, gold());
        assertEquals(String.valueOf(gold - 10 * 200), shownGold.getText().toString());
        // the count shown first may come from a key query still on its way: the bought ten show after
        TestServer.await(() -> Integer.parseInt(keyNum.getText().toString()) >= keys + 10);
    }

    @Test
    public void tooFewCoinsOffersCharging() throws Exception {
        long gold = gold();
        BuyTicketsActivity activity = Robolectric.setupActivity(BuyTicketsActivity.class);
        ((EditText) activity.findViewById(R.id.et_num)).setText("1000");
        // Total price is count times 200, so 1000 keys cost 200000. The test relies on the user
        // holding fewer coins than that.
        assertEquals("200000", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());

        activity.findViewById(R.id.tv_buy).performClick();
        // Insufficient coins show an alert instead of a toast.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("余额不足，请充值",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // The server balance must be unchanged, since no purchase was made.
        assertEquals(gold, gold());
    }

    @Test
    public void opensTheBoxForPrizesFromItsPoolAndRecordsThem() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // GoldBoxActivity is used as a dialog here: it is shown directly and compared with
        // ShadowDialog's latest dialog.
        GoldBoxActivity box = new GoldBoxActivity(activity, BoxModel.BOX_TYPE_WISH);
        box.show();
        TextView keyNum = box.findViewById(R.id.tv_key_num);
        // Key count text starts as "0" until the wallet answer arrives. Waiting for another value
        // also presumes the user owns keys.
        TestServer.await(() -> !keyNum.getText().toString().equals("0"));
        int keys = Integer.parseInt(keyNum.getText().toString());

        int backpack = backpackCount();
        box.findViewById(R.id.tv_open_ten).performClick();
        // The prize dialog is the next dialog shown after the box itself, so a change of latest
        // dialog marks the answer's arrival.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != box);
        Dialog prizes = ShadowDialog.getLatestDialog();
        TextView result = prizes.findViewById(R.id.tv_result);
        // Opening ten must take exactly ten keys from the shown count.
        assertEquals(String.valueOf(keys - 10), keyNum.getText().toString());
        int won = 0;
        for (String line : result.getText().toString().split("\n")) {
            // Each result line reads name, then " x", then count. Splitting a line like "name x3"
            // gives the name and 3.
            String[] prize = line.split(" x");
            assertTrue(line, POOL.contains(prize[0]));
            won += Integer.parseInt(prize[1]);
        }
        // The counts across all lines must add up to the ten draws.
        assertEquals(10, won);
        // the gift panel's backpack holds the ten prizes
        assertEquals(backpack + 10, backpackCount());
        prizes.findViewById(R.id.iv_close).performClick();
        assertFalse(prizes.isShowing());

        box.findViewById(R.id.iv_more).performClick();
        // Lets the "more" popup appear before its record entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_list).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Records load asynchronously. The test waits until the list holds more than two rows.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void jackpotFromTheRoomShowsThePoolInsideTheWindowAndCloses() {
        ActivityController<AVRoomActivity> room = TestServer.enterAndShow(10086);
        TestServer.touch(room.get().findViewById(R.id.iv_treasure_box));
        Dialog box = ShadowDialog.getLatestDialog();
        TestServer.touch(box.findViewById(R.id.iv_jackpot));
        Dialog jackpot = ShadowDialog.getLatestDialog();
        assertTrue(jackpot instanceof BoxJackpotDialog);
        // The jackpot must list every prize in POOL.
        showsPrizes(jackpot.findViewById(R.id.recycler_view), POOL.size());
        TestServer.touch(jackpot.findViewById(R.id.iv_close));
        assertFalse(jackpot.isShowing());
        box.dismiss();
        // Runs the room through its closing lifecycle so it is not the current room for later
        // tests.
        room.pause().stop().destroy();
    }

    /** Once the list holds the prizes, each row lies inside the window with its prize's picture. */
    static void showsPrizes(RecyclerView list, int prizes) {
        // Waits on the adapter's data size rather than on laid-out rows, because rows appear only
        // after layout.
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == prizes);
        for (int i = 0; i < prizes; i++) {
            // Copied into an effectively final variable so the lambda below can capture it.
            int position = i;
            // A view holder exists only once its row has been bound, so each position is waited
            // for in turn.
            TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // The row must be visible, have height, and end within the window. For example, a top
            // at 600 and a height of 120 end at 720, which must not exceed the root view's height.
            assertTrue(row.isShown() && row.getHeight() > 0 && at[1] + row.getHeight() <= row.getRootView().getHeight());
            // Each row's picture must finish loading into a BitmapDrawable.
            TestServer.await(() -> ((ImageView) row.findViewById(R.id.iv_prize)).getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void aWinAskedToBeAnnouncedReachesTheRoomAndTheSwitchSilencesIt() {
        // Room entry needs the cached init info, so the test waits for it first.
        TestServer.await(() -> InitialModel.get().getCacheInitInfo() != null);
        // Explicit class name and room uid 10086 build the intent the room screen is launched
        // with.
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, 10086L)
                .setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName());
        // the win is announced to the chat room: open the box only once this entry is in it (an earlier
        // test's room may still be the current one until then)
        java.util.List<Integer> events = new java.util.ArrayList<>();
        io.reactivex.disposables.Disposable entry = com.dratavan.xchat_android_core.manager.IMNetEaseManager.get()
                .getChatRoomEventObservable().subscribe(event -> events.add(event.getEvent()));
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class, intent).setup();
        AVRoomActivity room = controller.get();
        TestServer.await(() -> room.findViewById(R.id.iv_treasure_box) != null
                && events.contains(com.dratavan.xchat_android_core.manager.RoomEvent.ENTER_ROOM));
        // Once entry is confirmed, event collection is no longer needed.
        entry.dispose();
        room.findViewById(R.id.iv_treasure_box).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box instanceof GoldBoxActivity);
        TextView keyNum = box.findViewById(R.id.tv_key_num);
        TestServer.await(() -> !keyNum.getText().toString().equals("0"));

        box.findViewById(R.id.tv_open_one).performClick();
        // the box's answer shows the prize (its chat-room message may come first); it is closed
        TestServer.await(() -> ShadowDialog.getLatestDialog() != box);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        // the win comes back through the room's chat room: on the public screen and as the box notice
        TestServer.await(() -> boxPrizeMessages() == 1);
        TestServer.await(() -> room.findViewById(R.id.sb_content) != null);
        // Takes the prize name from the first entry of the newest box prize message, so the
        // assertion follows whatever was won.
        String won = ((RoomBoxPrizeAttachment) lastBoxPrize().getAttachment()).getMsgList().get(0).getPrizeName();
        // The public screen line combines the fixed greeting, the name as displayed and the prize
        // name.
        assertEquals("恭喜 萌戏小助... 获得" + won, ((TextView) room.findViewById(R.id.sb_content)).getText().toString());
        // The box notice strip must be visible too.
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_box_notify).getVisibility());

        // The finally block switches announcements back on and closes the box and the room even if
        // an assertion fails, because BoxModel is a shared singleton.
        try {
            box.findViewById(R.id.iv_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping the switch turns win announcements off, which the next line checks through
            // BoxModel.
            ShadowDialog.getLatestDialog().findViewById(R.id.switch_win_msg).performClick();
            assertFalse(BoxModel.get().isMsgOpen());
            Dialog more = ShadowDialog.getLatestDialog();
            more.dismiss();
            box.findViewById(R.id.tv_open_one).performClick();
            // Waits for the new prize dialog, proving the second open completed.
            TestServer.await(() -> ShadowDialog.getLatestDialog() != more);
            // the chat room's pulls come every half second: one more second hears nothing new
            long end = System.currentTimeMillis() + 1000;
            TestServer.await(() -> System.currentTimeMillis() > end);
            // With announcements off, the count stays at the single message from the first open.
            assertEquals(1, boxPrizeMessages());
        } finally {
            BoxModel.get().setMsgOpen(true);
            box.dismiss();
            controller.pause().stop().destroy();
        }
    }

    /**
     * Scans the room's whole message list and keeps overwriting, so the result is the last box
     * prize message in list order, or null when there is none.
     */
    private static ChatRoomMessage lastBoxPrize() {
        ChatRoomMessage last = null;
        for (ChatRoomMessage message : AvRoomDataManager.get().getChatRoomMessages()) {
            if (message.getAttachment() instanceof RoomBoxPrizeAttachment) {
                last = message;
            }
        }
        return last;
    }

    private static int boxPrizeMessages() {
        // Counts only messages whose attachment is a box prize. Other chat room messages are
        // ignored.
        int count = 0;
        for (ChatRoomMessage message : AvRoomDataManager.get().getChatRoomMessages()) {
            if (message.getAttachment() instanceof RoomBoxPrizeAttachment) {
                count++;
            }
        }
        return count;
    }

    /** How many gifts the gift panel's backpack holds for the user, as the server answers. */
    static int backpackCount() {
        List<UserBackpackInfo> backpack = new ArrayList<>();
        // The request answers asynchronously. The first answer is added to the list, which ends
        // the wait below.
        GiftModel.get().requestKnapGiftInfos().subscribe(result -> backpack.add(result.getData()));
        TestServer.await(() -> !backpack.isEmpty());
        int count = 0;
        // Sums each gift's count, not the number of gift kinds. For example, gifts holding 3 and 4
        // give 7.
        for (GiftInfo gift : backpack.get(0).getUserBackpackVos()) {
            count += gift.getCount();
        }
        return count;
    }

    private static long gold() throws Exception {
        // Reads the coin balance from the server's user record, not from what the screen shows.
        return server.user(AuthModel.get().getCurrentUid()).get("goldNum").getAsLong();
    }
}
