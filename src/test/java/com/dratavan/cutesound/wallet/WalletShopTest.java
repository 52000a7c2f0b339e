/*
 * Robolectric tests of spending gold: buying dream packages, buying and renewing cars in the store
 * and in my decorations, a car that is off sale, and the recharge screen. Each test reads the
 * wallet first and asserts the change against that value, so it holds whatever other tests have
 * spent. The static helpers wallet, text, rows and list are shared with the other wallet tests.
 * list gives a RecyclerView a fixed layout so that its rows exist as child views for getChildAt.
 */
package com.dratavan.cutesound.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.cutesound.databinding.UserCarDetailBinding;
import com.dratavan.cutesound.decoration.view.DecorationStoreActivity;
import com.dratavan.cutesound.decoration.view.MyDecorationActivity;
import com.dratavan.cutesound.ui.pay.activity.ChargeActivity;
import com.dratavan.cutesound.ui.user.BuyPackageActivity;
import com.dratavan.cutesound.ui.user.ExDreamTicketRecordActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Buying with gold: dream packages (tickets), cars; the recharge stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletShopTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void signIn() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    /**
     * Fetches the current uid's wallet through PayModel and waits for the answer; calling it again
     * after an action reads the balance anew.
     */
    static WalletInfo wallet() {
        AtomicReference<WalletInfo> wallet = new AtomicReference<>();
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid()).subscribe(wallet::set);
        TestServer.await(() -> wallet.get() != null);
        return wallet.get();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a list's adapter holds, without its load-more footer. */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Measures and lays the list out by hand in a 1080 by 4000 frame. getChildAt indexes only the
     * rows that layout produced.
     */
    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void buyingADreamPackageTurnsGoldIntoTicketsAndARecord() {
        WalletInfo before = wallet();
        // The count of the backpack item TestServer.backpack(1) reports is taken before buying, so
        // the package's gift can be checked afterwards.
        int roses = TestServer.backpack(1);
        BuyPackageActivity activity = Robolectric.buildActivity(BuyPackageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The shown gold is compared as a whole number: (long) drops any fraction, so a goldNum of
        // 1500.0 must match the text 1500.
        TestServer.await(() -> rows(activity.getBinding().recyclerView) == 4
                && text(root, R.id.tv_gold_num).equals(String.valueOf((long) before.goldNum)));
        assertEquals("心愿券X1", text(root, R.id.tv_ticket_num));

        activity.getBinding().btnBuy.performClick();
        // The package bought without choosing one costs 100 gold, so the shown balance must drop
        // by exactly that.
        TestServer.await(() -> text(root, R.id.tv_gold_num).equals(String.valueOf((long) before.goldNum - 100)));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // A delta of 0 means the floating ticket count must rise by exactly one.
        assertEquals(before.ticketNum + 1, wallet().ticketNum, 0);
        // the package's gift, one 玫瑰, goes into the backpack
        assertEquals(roses + 1, TestServer.backpack(1));

        ExDreamTicketRecordActivity records = Robolectric.buildActivity(ExDreamTicketRecordActivity.class).setup().get();
        RecyclerView recordList = records.getBinding().recyclerView;
        TestServer.await(() -> rows(recordList) > 0);
        // After layout, the first row is the newest record.
        View first = list(records.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0);
        assertEquals("购买小小心愿", text(first, R.id.remark_text));
        assertEquals("+1.0心愿券", text(first, R.id.amount_text));
    }

    @Test
    public void aPackageDearerThanTheGoldIsRefused() {
        WalletInfo before = wallet();
        BuyPackageActivity activity = Robolectric.buildActivity(BuyPackageActivity.class).setup().get();
        RecyclerView packages = list(activity.getWindow().getDecorView(), R.id.recycler_view);
        // The list was first laid out while it was still empty, so it is laid out again once the
        // four rows have arrived.
        TestServer.await(() -> rows(packages) == 4);
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 4000);
        // 星河心愿 costs 52000 gold
        packages.getChildAt(3).performClick();
        // Selecting the last package switches the shown gift to that package's contents before the
        // buy attempt.
        assertEquals("心愿之星X520", text(activity.getWindow().getDecorView(), R.id.tv_gift_num));
        activity.getBinding().btnBuy.performClick();
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the gold exactly as it was.
        assertEquals(before.goldNum, wallet().goldNum, 0);
    }

    /** The store as the user reaches it: a tap on a car of their own homepage's info tab. */
    private static DecorationStoreActivity openStore() {
        // The store is reached from the user's own homepage: the page is opened for the current
        // uid, and the first car it lists must be the one the seed gives that user.
        Intent intent = new Intent().putExtra("userId", AuthModel.get().getCurrentUid());
        PersonalHomeOtherUserActivity page = Robolectric.buildActivity(PersonalHomeOtherUserActivity.class, intent).setup().get();
        TestServer.await(() -> page.findViewById(R.id.car_recycler_view) != null && rows(page.findViewById(R.id.car_recycler_view)) > 0);
        RecyclerView owned = list(page.getWindow().getDecorView(), R.id.car_recycler_view);
        assertEquals("小电驴", text(owned.getChildAt(0), R.id.tv_car_name));
        owned.getChildAt(0).performClick();
        Intent store = shadowOf(page).getNextStartedActivity();
        // The tap must target the store; the store is then built from that same intent, so it gets
        // whatever extras the homepage set.
        assertEquals(DecorationStoreActivity.class.getName(), store.getComponent().getClassName());
        return Robolectric.buildActivity(DecorationStoreActivity.class, store).setup().get();
    }

    @Test
    public void buyingACarTakesItsPriceAndRenewingExtendsIt() {
        WalletInfo before = wallet();
        DecorationStoreActivity store = openStore();
        RecyclerView cars = list(store.getWindow().getDecorView(), R.id.recycler_view);
        TestServer.await(() -> rows(cars) == 4);
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 4000);
        // The second car costs 1000 gold for 15 days, which is exactly what buying it must take.
        assertEquals("1000金币/15天", text(cars.getChildAt(1), R.id.tv_car_price));

        cars.getChildAt(1).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确认购买", text(dialog, R.id.tv_buy));
        assertEquals("1000", text(dialog, R.id.tv_price));
        dialog.findViewById(R.id.tv_buy).performClick();
        TestServer.await(() -> "购买成功，有效期15天".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before.goldNum - 1000, wallet().goldNum, 0);

        // Once the car is bought, its row's state text changes; the list is laid out again so the
        // rebound row is read.
        TestServer.await(() -> "已拥有".equals(text(list(store.getWindow().getDecorView(), R.id.recycler_view).getChildAt(1), R.id.tv_car_state)));
        cars.getChildAt(1).performClick();
        View renew = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定续费", text(renew, R.id.tv_buy));
        renew.findViewById(R.id.tv_buy).performClick();
        TestServer.await(() -> "续费成功，剩余30天".equals(ShadowToast.getTextOfLatestToast()));
        // Renewing takes a further 800 gold, 1800 in all from the starting balance, and brings the
        // remaining days to 30.
        assertEquals(before.goldNum - 1800, wallet().goldNum, 0);
    }

    @Test
    public void myDecorationRenewsAnOwnedCar() {
        WalletInfo before = wallet();
        MyDecorationActivity activity = Robolectric.buildActivity(MyDecorationActivity.class).setup().get();
        // The content's first child is a data-binding layout, so its binding is recovered from
        // that view instead of being inflated anew.
        UserCarDetailBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The cars list is the first page view held by the binding's view pager.
        RecyclerView cars = (RecyclerView) binding.viewPager.getChildAt(0);
        TestServer.await(() -> rows(cars) > 0);
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 4000);
        assertEquals("小电驴", text(cars.getChildAt(0), R.id.tv_car_name));
        cars.getChildAt(0).performClick();
        // Selecting the owned car shows its renewal price, and the same 400 gold is deducted
        // below.
        assertEquals("400金币", binding.priceText.getText().toString());

        binding.buyText.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定续费", text(dialog, R.id.tv_buy));
        dialog.findViewById(R.id.tv_buy).performClick();
        TestServer.await(() -> "续费成功，剩余10天".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before.goldNum - 400, wallet().goldNum, 0);
    }

    @Test
    public void aCarOffSaleShowsNoBuyButton() {
        DecorationStoreActivity store = openStore();
        RecyclerView cars = list(store.getWindow().getDecorView(), R.id.recycler_view);
        TestServer.await(() -> rows(cars) == 4);
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 4000);
        cars.getChildAt(3).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // For an off-sale car the dialog hides the buy action entirely.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_buy).getVisibility());
    }

    @Test
    public void rechargeAnswersUnpaidAndLeavesTheGold() {
        WalletInfo before = wallet();
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> text(root, R.id.tv_gold).equals(String.valueOf((long) before.goldNum)));
        // The recharge is answered as not paid, so the toast reports that and the gold stays as it
        // was.
        root.findViewById(R.id.btn_charge).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(wallet().goldNum == before.goldNum);
    }
}
