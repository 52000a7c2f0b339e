/*
 * A Robolectric test that reaches the withdrawal bills through the income screen and checks how
 * the list filters by date against the server's seeded bills. It reuses WalletShopTest's helpers
 * for reading text, counting adapter rows and laying out a list. A date is chosen by posting a
 * DateInfoEvent on the default EventBus, and the bills page reloads for that day.
 */
package com.dratavan.cutesound.wallet;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.bills.event.DateInfoEvent;
import com.dratavan.cutesound.bills.withdrawal.WithdrawBillsActivity;
import com.dratavan.cutesound.ui.income.activity.MyIncomeActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dratavan.cutesound.wallet.WalletShopTest.list;
import static com.dratavan.cutesound.wallet.WalletShopTest.rows;
import static com.dratavan.cutesound.wallet.WalletShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawal bills by date, paged from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBillsTest {

    /**
     * Milliseconds in one day; the 24L literal makes the whole product long.
     */
    private static final long DAY = 24L * 3600 * 1000;
    // the seed's bills lie on the three days before this one (2025-12-14)
    private static final long SEED_DAY = 1765670400000L;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void signIn() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    @Test
    public void withdrawalsUpToTheChosenDayShowNewestFirst() {
        // 我的收益 shows the diamonds and opens the withdrawal bills
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        // The expected text is built with the app's own formatDiamond from the live wallet, so it
        // matches whatever diamonds other tests have left.
        String diamonds = "钻石: " + NumberUtils.formatDiamond(WalletShopTest.wallet().diamondNum);
        TestServer.await(() -> diamonds.equals(text(income.getWindow().getDecorView(), R.id.tv_diamond_num)));
        income.findViewById(R.id.tv_withdraw_bills).performClick();
        WithdrawBillsActivity activity = Robolectric.buildActivity(WithdrawBillsActivity.class,
                shadowOf(income).getNextStartedActivity()).setup().get();
        Fragment bills = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView billList = bills.getView().findViewById(R.id.recycler_view);
        // Four bills are expected before any date is chosen. The list is laid out afterwards at a
        // fixed size so that getChildAt returns row views.
        TestServer.await(() -> rows(billList) == 4);
        list(bills.getView(), R.id.recycler_view);
        // The first row is the newest bill.
        assertEquals("-50钻石", text(billList.getChildAt(0), R.id.tv_diamond));
        assertEquals("¥5", text(billList.getChildAt(0), R.id.tv_money));

        // The event carries the tab index and the chosen day's time. Two days before SEED_DAY
        // leaves two of the four seeded bills.
        DateInfoEvent event = new DateInfoEvent();
        event.tabIndex = 0;
        event.time = SEED_DAY - 2 * DAY;
        EventBus.getDefault().post(event);
        TestServer.await(() -> rows(billList) == 2);
        // The list is laid out again so the first child reflects the reloaded data before it is
        // read.
        list(bills.getView(), R.id.recycler_view);
        assertEquals("-200钻石", text(billList.getChildAt(0), R.id.tv_diamond));
    }
}
