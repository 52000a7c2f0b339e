/*
 * Tests room red packets against the test server: sending one from the room's 更多 menu, being
 * offered one and opening it on entering a room, and the sent and received lists of the records
 * page. Two users are signed in during the opening test, and the public-screen line has to reach
 * both screens. Each test checks what the UI shows against balances and records read back from the
 * server through otherApp and TestServer.balance. Each test also undoes the server state it made,
 * by leaving rooms and taking leftover shares, so the next test finds no stray packet or room
 * member.
 */
package com.dratavan.cutesound.avroom;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yueda.bibi.redpachet.activity.RedRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dratavan.cutesound.TestServer.enterAndShow;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.texts;
import static com.dratavan.cutesound.TestServer.signIn;
import static com.dratavan.cutesound.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 房间红包: 更多菜单里发红包, 进房时开房间里的红包(两个用户的公屏都有这一句), 我的菜单里的红包记录
 */
// a screen on which the public screen shows its newest lines: on the default 470dp one it has room for a
// single line, and the newest shows only once a smooth scroll, which the paused clock does not run, ends
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * Runs once for the class, so all three tests share one server and the balances and packets
     * each one leaves behind.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The packets the server offers uid entering the room (uid leaves again). */
    private static JsonArray offered(long uid, long roomUid) {
        // Only the act of entering returns the list of packets waiting in the room, so the user
        // enters and is at once taken out again, leaving nobody counted as in the room.
        JsonArray packets = otherApp("userroom/in?uid=" + uid + "&roomUid=" + roomUid).getAsJsonObject().getAsJsonArray("redPacketList");
        otherApp("userroom/out?uid=" + uid);
        return packets;
    }

    /** The newest of the packets uid sent, as the server records it. */
    private static JsonObject lastSent(long uid) {
        // Takes element 0 as the newest, which holds only while the server lists sends newest
        // first.
        return otherApp("redpacket/record/send?uid=" + uid).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void moreMenuSendsARedPacketTheServerHoldsForTheRoom() throws Exception {
        // Gold is then read for 10086, the user whose purse this send should draw on.
        ActivityController<AVRoomActivity> controller = enterAndShow(10088L);
        AVRoomActivity activity = controller.get();
        long gold = TestServer.balance(10086, "goldNum");
        withText(activity.findViewById(R.id.bottom_view), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "红包").performClick();
        // After 红包 is tapped, the newest dialog is the send form, and the rest of the test fills
        // in and reads this same instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // more than the purse holds: the server's answer shows and nothing moves
        ((EditText) dialog.findViewById(R.id.et_gold)).setText(String.valueOf(gold + 1));
        ((EditText) dialog.findViewById(R.id.et_num)).setText("2");
        // Asks for one gold more than the balance, so the server has to refuse it.
        dialog.findViewById(R.id.tv_send).performClick();
        // Waits for the server's refusal to show as a toast before the unchanged balance is
        // checked.
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold, TestServer.balance(10086, "goldNum"));
        assertTrue(dialog.isShowing());
        // The button is enabled again after a refusal, so the user can fix the amount and send
        // once more.
        assertTrue(dialog.findViewById(R.id.tv_send).isEnabled());

        ((EditText) dialog.findViewById(R.id.et_gold)).setText("100");
        // 100 gold split into the 2 shares still typed in et_num from the first attempt.
        dialog.findViewById(R.id.tv_send).performClick();
        // while it is sent, a second tap sends no second packet
        assertFalse(dialog.findViewById(R.id.tv_send).isEnabled());
        // The form closing is the sign that the send went through.
        TestServer.await(() -> !dialog.isShowing());
        // For example, a purse of 1000 gold drops to 900.
        assertEquals(gold - 100, TestServer.balance(10086, "goldNum"));
        assertEquals(100, lastSent(10086).get("originAmount").getAsLong());
        // Neither of the 2 shares has been taken yet.
        assertEquals("已领取0/2", lastSent(10086).get("status").getAsString());
        // The room page is destroyed before the shares are taken, so its packet dialog cannot
        // react to the opens below.
        controller.pause().stop().destroy();
        // others take the shares, so no packet waits for the next one entering this room
        JsonObject packet = offered(10089, 10088).get(0).getAsJsonObject();
        otherApp("redpacket/open?uid=10089&packetId=" + packet.get("packetId"));
        // Two users take the two shares, which empties the packet.
        otherApp("redpacket/open?uid=10090&packetId=" + packet.get("packetId"));
    }

    @Test
    public void enteringOffersThePacketAndEveryPublicScreenShowsWhoOpenedIt() throws Exception {
        // 10087 puts 90 gold in 2 shares into its own room before 10086 enters, so the packet is
        // already waiting there.
        otherApp("redpacket/send?uid=10087&roomUid=10087&goldNum=90&num=2");
        // Shares are paid out in diamonds, so 10086's share is measured as the rise from this
        // value.
        long diamonds = TestServer.balance(10086, "diamondNum");
        ActivityController<AVRoomActivity> mine = enterAndShow(10087L);
        View myScreen = mine.get().findViewById(R.id.message_view);
        // Waits for a dialog that has tv_open, which tells the packet offer apart from any other
        // dialog the room opens.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_open) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("小鱼的红包", ((TextView) offer.findViewById(R.id.tv_nick)).getText().toString());
        offer.findViewById(R.id.tv_open).performClick();
        TestServer.await(() -> texts(myScreen).contains("萌戏小助手 打开红包领取了 "));
        long myShare = TestServer.balance(10086, "diamondNum") - diamonds;
        // With 90 split in two shares, neither share can be 0 or all 90; for example, myShare 37
        // leaves 53.
        assertTrue(myShare > 0 && myShare < 90);
        assertTrue(texts(myScreen).contains(myShare + "钻石"));
        // The offer closes by itself once its packet has been opened.
        TestServer.await(() -> !offer.isShowing());

        // a second user signs in, enters and opens what is left; both public screens show it
        ActivityController<AVRoomActivity> his = null;
        try {
            // Signs the app in as 10088; the finally block signs 10086 back in, even when an
            // assertion fails, so later tests run as 10086.
            signIn("ajie", 10088);
            long hisDiamonds = TestServer.balance(10088, "diamondNum");
            his = enterAndShow(10087L);
            View hisScreen = his.get().findViewById(R.id.message_view);
            // The != offer check keeps the wait from matching the first user's old offer dialog.
            TestServer.await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().findViewById(R.id.tv_open) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
            // The second share is whatever the first left over; for example, 90 - 37 gives "53钻石".
            String line = "阿杰 打开红包领取了 " + (90 - myShare) + "钻石";
            TestServer.await(() -> texts(hisScreen).contains(line) && texts(myScreen).contains(line));
            // 阿杰's diamonds rise by exactly the leftover share.
            assertEquals(hisDiamonds + 90 - myShare, TestServer.balance(10088, "diamondNum"));
        } finally {
            if (his != null) {
                his.pause().stop().destroy();
            }
            // Takes 10088 out of the room on the server, because destroying the page alone is not
            // relied on to do it.
            otherApp("userroom/out?uid=10088");
            signIn("mengxi", 10086);
        }
        mine.pause().stop().destroy();
        // The room page is gone, so 10086 is taken out of the room on the server.
        otherApp("userroom/out?uid=10086");
    }

    @Test
    public void redPacketRecordsListWhatISentAndWhatIOpened() {
        // One share of 30, which 10089 then takes, so the sent record reads as fully taken (已领完).
        otherApp("redpacket/send?uid=10086&roomUid=10086&goldNum=30&num=1");
        otherApp("redpacket/open?uid=10089&packetId=" + offered(10089, 10086).get(0).getAsJsonObject().get("packetId"));
        // 10089 sends 5 gold in 2 shares into room 10087; 10086 opens one and the server returns
        // the amount of that share.
        otherApp("redpacket/send?uid=10089&roomUid=10087&goldNum=5&num=2");
        long hers = offered(10090, 10087).get(0).getAsJsonObject().get("packetId").getAsLong();
        long share = otherApp("redpacket/open?uid=10086&packetId=" + hers).getAsLong();
        // 10090 takes the remaining share, so no packet stays waiting in room 10087.
        otherApp("redpacket/open?uid=10090&packetId=" + hers);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The UI is used only once a user is signed in, which shows as a non-zero current uid.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        main.findViewById(R.id.main_tab_me).performClick();
        // Taps iv_right again on every poll until a menu dialog appears, because a single early
        // tap may open nothing.
        TestServer.await(() -> {
            main.findViewById(R.id.iv_right).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        // The red-packet row gets its click listener later than it is drawn, so the test waits for
        // the listener before clicking it.
        TestServer.await(() -> menu.findViewById(R.id.ll_red_paper).hasOnClickListeners());
        menu.findViewById(R.id.ll_red_paper).performClick();
        // Robolectric records the intent instead of launching the activity, so the records page is
        // built from that intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RedRecordActivity.class.getName(), started.getComponent().getClassName());
        RedRecordActivity records = Robolectric.buildActivity(RedRecordActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The sent tab is selected when the page opens.
        assertTrue(records.findViewById(R.id.tv_send_record).isSelected());
        // texts joins the views' texts with '|', so this matches the row of the 30-gold packet,
        // shown as fully taken and in gold.
        TestServer.await(() -> texts(list).contains("|30|已领完|金币|"));
        // Rows in the sent list carry the 房间红包 title.
        assertTrue(texts(list).startsWith("房间红包|"));

        records.findViewById(R.id.tv_receive_record).performClick();
        assertTrue(records.findViewById(R.id.tv_receive_record).isSelected());
        // The received list leads with the packet from 小美 (10089).
        TestServer.await(() -> texts(list).startsWith("小美的红包|"));
        String received = texts(list);
        // The list text is the assertion message, so it shows what was listed when the check
        // fails; it must hold 10086's share and no sent-packet rows.
        assertTrue(received, received.contains("|" + share + "|") && !received.contains("房间红包"));
    }
}
