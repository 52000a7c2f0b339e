package com.dratavan.cutesound.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.bills.adapter.WithdrawBillsPagerAdapter;
import com.dratavan.cutesound.bills.event.DateInfoEvent;
import com.dratavan.xchat_android_core.auth.AuthModel;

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

/**
 * Withdrawal bills by date, paged from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBillsTest {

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
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WithdrawBillsPagerAdapter pages = new WithdrawBillsPagerAdapter(activity.getSupportFragmentManager());
        Fragment bills = pages.getItem(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bills).commitNow();
        RecyclerView billList = bills.getView().findViewById(R.id.recycler_view);
        TestServer.await(() -> rows(billList) == 4);
        list(bills.getView(), R.id.recycler_view);
        assertEquals("-50钻石", text(billList.getChildAt(0), R.id.tv_diamond));
        assertEquals("¥5", text(billList.getChildAt(0), R.id.tv_money));

        DateInfoEvent event = new DateInfoEvent();
        event.tabIndex = 0;
        event.time = SEED_DAY - 2 * DAY;
        EventBus.getDefault().post(event);
        TestServer.await(() -> rows(billList) == 2);
        list(bills.getView(), R.id.recycler_view);
        assertEquals("-200钻石", text(billList.getChildAt(0), R.id.tv_diamond));
    }
}
