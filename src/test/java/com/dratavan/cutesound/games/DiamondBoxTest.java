/*
 * Robolectric tests of the diamond box dialog, run against the test server. They cover opening the
 * box with a card, the real-name prompt, buying cards for coins, the jackpot window reached from a
 * room, the rule image, and the offer to buy when no cards are left. The server handle lets tests
 * read and edit a user's record directly, for coins and the real-name flag. openBoxDialog waits
 * until the card count shows, so every test starts from a loaded count. Tests that change the user
 * record or the signed-in account undo it in a finally block.
 */
package com.dratavan.cutesound.games;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.diamondbox.DiamondBoxDialog;
import com.dratavan.cutesound.avroom.diamondbox.DiamondBoxPrizeDialog;
import com.dratavan.cutesound.avroom.diamondbox.DiamondBoxResultDialog;
import com.dratavan.cutesound.avroom.diamondbox.DiamondBoxRuleDialog;
import com.dratavan.cutesound.avroom.diamondbox.KeyBuyDialog;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dratavan.xchat_android_core.auth.AuthModel;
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

import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiamondBoxTest {
    /**
     * Set once per class by startServer, and used to read and edit user records on the server.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    /** The box dialog on a started screen, once it shows the user's card count. */
    private static DiamondBoxDialog openBoxDialog() {
        DiamondBoxDialog box = new DiamondBoxDialog(Robolectric.setupActivity(MainActivity.class));
        box.openDialog();
        TextView cards = box.findViewById(R.id.tv_key_num);
        // An empty count means the server's reply has not arrived yet.
        TestServer.await(() -> cards.length() > 0);
        return box;
    }

    @Test
    public void opensTheBoxWithOneCardOfThreeKeys() {
        DiamondBoxDialog box = openBoxDialog();
        TextView cards = box.findViewById(R.id.tv_key_num);
        // Opening needs at least one card, so the test waits for a nonzero count before reading
        // it.
        TestServer.await(() -> !cards.getText().toString().equals("0"));
        int before = Integer.parseInt(cards.getText().toString());

        box.findViewById(R.id.iv_box_open).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof DiamondBoxResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        RecyclerView prizes = result.findViewById(R.id.rv_prize);
        // One opening yields three prizes, and both dialogs then show one card fewer. With 5 cards
        // before, the box dialog shows 4 and the result dialog shows 4 after its label.
        assertEquals(3, prizes.getAdapter().getItemCount());
        assertEquals("机甲卡：" + (before - 1), ((TextView) result.findViewById(R.id.tv_key_num)).getText().toString());
        assertEquals(String.valueOf(before - 1), cards.getText().toString());
    }

    @Test
    public void withoutRealNameOpeningOffersVerification() throws Exception {
        // The flag is set on the server's user record before the dialog loads, so opening runs
        // into the real-name check.
        server.user(AuthModel.get().getCurrentUid()).addProperty("realName", false);
        try {
            DiamondBoxDialog box = openBoxDialog();
            box.findViewById(R.id.iv_box_open).performClick();
            TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("你还没实名认证哦",
                    ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Removing the flag in finally keeps it out of later tests even when an assertion
            // fails.
            server.user(AuthModel.get().getCurrentUid()).remove("realName");
        }
    }

    @Test
    public void buysCardsWithCoins() throws Exception {
        long gold = server.user(AuthModel.get().getCurrentUid()).get("goldNum").getAsLong();
        DiamondBoxDialog box = openBoxDialog();
        TextView cards = box.findViewById(R.id.tv_key_num);
        int before = Integer.parseInt(cards.getText().toString());

        box.findViewById(R.id.tv_box_key_get).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof KeyBuyDialog);
        RecyclerView presets = buy.findViewById(R.id.recycler_view);
        presets.measure(0, 0);
        presets.layout(0, 0, 600, 200);
        // The second preset fills in 5 cards for a total of 300 coins, so each card costs 60.
        presets.getChildAt(1).performClick();
        assertEquals("5", ((EditText) buy.findViewById(R.id.et_num)).getText().toString());
        assertEquals("300", ((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString());
        // Running the main looper lets posted work finish, and the second layout rebinds the rows
        // so the preset's selected state can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        presets.layout(0, 0, 600, 200);
        assertTrue(presets.getChildAt(1).isSelected());
        ((EditText) buy.findViewById(R.id.et_num)).setText("2");
        // Typing 2 recomputes the total as 2 × 60 = 120.
        assertEquals("120", ((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString());
        buy.findViewById(R.id.tv_buy).performClick();
        TestServer.await(() -> cards.getText().toString().equals(String.valueOf(before + 2)));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The server charged 2 * 3 * 20 = 120 coins, the same total the dialog showed.
        assertEquals(gold - 2 * 3 * 20, server.user(AuthModel.get().getCurrentUid()).get("goldNum").getAsLong());
    }

    /**
     * Runs on a 360 by 760 dp screen, entering the room of uid 10086 and reaching the jackpot by
     * touches rather than clicks.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void jackpotFromTheRoomShowsThePoolInsideTheWindowAndCloses() {
        ActivityController<AVRoomActivity> room = TestServer.enterAndShow(10086);
        TestServer.touch(room.get().findViewById(R.id.iv_diamond_box));
        Dialog box = ShadowDialog.getLatestDialog();
        TestServer.touch(box.findViewById(R.id.iv_prize));
        Dialog jackpot = ShadowDialog.getLatestDialog();
        assertTrue(jackpot instanceof DiamondBoxPrizeDialog);
        WishBoxTest.showsPrizes(jackpot.findViewById(R.id.rv_jackpot), 5);
        TestServer.touch(jackpot.findViewById(R.id.iv_close));
        assertFalse(jackpot.isShowing());
        box.dismiss();
        // The room is taken through pause, stop and destroy, so its activity ends with the test.
        room.pause().stop().destroy();
    }

    @Test
    public void ruleScreenShowsTheRuleImage() {
        DiamondBoxDialog box = openBoxDialog();
        box.findViewById(R.id.iv_rule).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof DiamondBoxRuleDialog);
        SubsamplingScaleImageView rule = rules.findViewById(R.id.iv_rule);
        // The test passes once the rule view holds an image.
        TestServer.await(rule::hasImage);
    }

    @Test
    public void tooFewCardsOffersBuyingThem() {
        AtomicReference<Object> xiaoyu = new AtomicReference<>();
        // Signs in with a second seed account, whose card count the test expects to be 0.
        AuthModel.get().login("xiaoyu").subscribe(xiaoyu::set);
        TestServer.await(() -> xiaoyu.get() != null);
        try {
            DiamondBoxDialog box = openBoxDialog();
            assertEquals("0", ((TextView) box.findViewById(R.id.tv_key_num)).getText().toString());
            // Pending main-looper work runs before the click on the open button.
            shadowOf(Looper.getMainLooper()).idle();
            box.findViewById(R.id.iv_box_open).performClick();
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof KeyBuyDialog);
            assertEquals("机甲卡不够了", ShadowToast.getTextOfLatestToast());
        } finally {
            // Signing back in happens in finally, so later tests don't run as the card-less
            // account even if this one fails.
            AtomicReference<Object> mengxi = new AtomicReference<>();
            AuthModel.get().login("mengxi").subscribe(mengxi::set);
            TestServer.await(() -> mengxi.get() != null);
        }
    }
}
