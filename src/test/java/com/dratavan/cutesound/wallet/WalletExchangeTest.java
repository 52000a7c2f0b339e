package com.dratavan.cutesound.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.ui.user.ExShard2GiftsActivity;
import com.dratavan.cutesound.ui.user.ExchangeGiftsRecordActivity;
import com.dratavan.cutesound.ui.user.ExchangeGiftsRoomRecordActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dratavan.cutesound.wallet.WalletShopTest.backpack;
import static com.dratavan.cutesound.wallet.WalletShopTest.list;
import static com.dratavan.cutesound.wallet.WalletShopTest.rows;
import static com.dratavan.cutesound.wallet.WalletShopTest.text;
import static com.dratavan.cutesound.wallet.WalletShopTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shards for gifts, the exchange records and the room game (knockout) records.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletExchangeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void signIn() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    private static RecyclerView openGifts(ExShard2GiftsActivity activity) {
        RecyclerView gifts = activity.getBinding().recyclerView;
        TestServer.await(() -> rows(gifts) == 4);
        return list(activity.getWindow().getDecorView(), R.id.recycler_view);
    }

    @Test
    public void exchangingShardsForAGiftAfterConfirmingIsRecorded() {
        WalletInfo before = wallet();
        int wands = backpack(11);
        ExShard2GiftsActivity activity = Robolectric.buildActivity(ExShard2GiftsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView gifts = openGifts(activity);
        TestServer.await(() -> text(root, R.id.tv_shard_num).equals(String.valueOf((long) before.shardNum)));
        assertEquals("30 碎片", text(gifts.getChildAt(0), R.id.gift_num));

        gifts.getChildAt(0).findViewById(R.id.exchange_button).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定消耗30碎片兑换星光棒吗？", text(dialog, R.id.tv_message));
        dialog.findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> text(root, R.id.tv_shard_num).equals(String.valueOf((long) before.shardNum - 30)));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(wands + 1, backpack(11));

        root.findViewById(R.id.tv_exchange_record).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExchangeGiftsRecordActivity.class.getName(), started.getComponent().getClassName());
        ExchangeGiftsRecordActivity records = Robolectric.buildActivity(ExchangeGiftsRecordActivity.class, started).setup().get();
        TestServer.await(() -> rows(records.getBinding().recyclerView) >= 3);
        View first = list(records.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0);
        assertEquals("星光棒", text(first, R.id.gift_name_text));
        assertEquals("消耗： 30碎片", text(first, R.id.usage_text));
    }

    @Test
    public void tooFewShardsOrCancellingExchangesNothing() {
        WalletInfo before = wallet();
        ExShard2GiftsActivity activity = Robolectric.buildActivity(ExShard2GiftsActivity.class).setup().get();
        RecyclerView gifts = openGifts(activity);

        gifts.getChildAt(1).findViewById(R.id.exchange_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // 城堡 needs 1500 shards
        gifts.getChildAt(3).findViewById(R.id.exchange_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> "碎片不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before.shardNum, wallet().shardNum, 0);
    }

    @Test
    public void roomGameRecordsShowWinsWithTheirShards() {
        ExchangeGiftsRoomRecordActivity activity = Robolectric.buildActivity(ExchangeGiftsRoomRecordActivity.class).setup().get();
        TestServer.await(() -> rows(activity.getBinding().recyclerView) == 3);
        RecyclerView records = list(activity.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals("胜利（10人）", text(records.getChildAt(0), R.id.result_text));
        assertEquals("+90 碎片", text(records.getChildAt(0), R.id.income_text));
        assertEquals("失败（8人）", text(records.getChildAt(1), R.id.result_text));
        assertEquals(View.INVISIBLE, records.getChildAt(1).findViewById(R.id.income_text).getVisibility());
    }
}
