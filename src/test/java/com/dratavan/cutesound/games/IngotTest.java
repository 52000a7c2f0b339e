/*
 * Robolectric tests of the ingot game screen, run against the test server. They cover opening ten
 * for prizes that land in the backpack and the records, the rule image, and refusal when the
 * balance is too low. ingots reads the balance straight from the server's user record, so checks
 * compare both the screen and the server with the count taken before a play. openGame loads the
 * wallet before starting the screen and waits for its prize grid.
 */
package com.dratavan.cutesound.games;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.ingot.IngotOpenActivity;
import com.dratavan.cutesound.ingot.dialog.IngotPrizeDialog;
import com.dratavan.cutesound.ingot.dialog.IngotRecordDialog;
import com.dratavan.cutesound.ingot.dialog.IngotRuleDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.vallatec.mengxi.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IngotTest {
    /**
     * Set once per class; ingots reads user records through it.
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

    /** The game screen once its wallet, price and prize pool are shown. */
    private static IngotOpenActivity openGame() {
        AtomicReference<WalletInfo> wallet = new AtomicReference<>();
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid()).subscribe(wallet::set);
        TestServer.await(() -> wallet.get() != null);
        IngotOpenActivity activity = Robolectric.setupActivity(IngotOpenActivity.class);
        ViewGroup prizes = activity.findViewById(R.id.grid_prizes);
        // An empty grid means the prize pool has not arrived yet.
        TestServer.await(() -> prizes.getChildCount() > 0);
        return activity;
    }

    @Test
    public void opensTenIngotsForPrizesAndRecordsThem() throws Exception {
        long ingots = ingots();
        IngotOpenActivity activity = openGame();
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.grid_prizes)).getChildCount());
        TextView price = activity.findViewById(R.id.tv_ten_price);
        TestServer.await(() -> price.getText().toString().equals("消耗100元宝"));
        assertEquals(String.valueOf(ingots), ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());

        // The backpack count is taken before the play, so the ten prizes show up as the
        // difference.
        int backpack = WishBoxTest.backpackCount();
        activity.findViewById(R.id.open_ten).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof IngotPrizeDialog);
        RecyclerView won = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestServer.await(() -> won.getAdapter().getItemCount() > 0);
        // Ten plays cost 100. With 500 before, both the server and the balance text must show 400.
        assertEquals(ingots - 100, ingots());
        assertEquals(String.valueOf(ingots - 100), ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        // the gift panel's backpack holds the ten prizes
        assertEquals(backpack + 10, WishBoxTest.backpackCount());

        activity.findViewById(R.id.record).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        assertTrue(records instanceof IngotRecordDialog);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The record list must hold at least three rows beyond the prizes the prize dialog listed.
        TestServer.await(() -> list.getAdapter().getItemCount() >= 3 + won.getAdapter().getItemCount());
    }

    @Test
    public void ruleScreenShowsTheRuleImage() {
        IngotOpenActivity activity = openGame();
        activity.findViewById(R.id.rule).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof IngotRuleDialog);
        ImageView rule = rules.findViewById(R.id.content);
        TestServer.await(() -> rule.getDrawable() != null);
    }

    @Test
    public void tooFewIngotsIsRefused() throws Exception {
        AtomicReference<Object> xiaoyu = new AtomicReference<>();
        AuthModel.get().login("xiaoyu").subscribe(xiaoyu::set);
        TestServer.await(() -> xiaoyu.get() != null);
        try {
            IngotOpenActivity activity = openGame();
            activity.findViewById(R.id.open_one).performClick();
            // The refusal shows as a toast, and the server's count stays 0, so nothing was
            // charged.
            TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, ingots());
        } finally {
            AtomicReference<Object> mengxi = new AtomicReference<>();
            AuthModel.get().login("mengxi").subscribe(mengxi::set);
            // Signing back in happens in finally, so later tests don't run as the low-balance
            // account.
            TestServer.await(() -> mengxi.get() != null);
        }
    }

    private static long ingots() throws Exception {
        com.google.gson.JsonObject user = server.user(AuthModel.get().getCurrentUid());
        // A user record with no redDiamondNum field counts as 0 ingots.
        return user.has("redDiamondNum") ? user.get("redDiamondNum").getAsLong() : 0;
    }
}
