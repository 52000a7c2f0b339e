package com.dratavan.cutesound;

import android.content.Context;

import com.dratavan.cutesound.ui.pay.activity.ChargeActivity;
import com.dratavan.cutesound.ui.user.BuyPackageActivity;
import com.dratavan.cutesound.ui.user.ExDreamTicketRecordActivity;
import com.dratavan.cutesound.ui.user.ExchangeGiftsRecordActivity;
import com.dratavan.cutesound.ui.user.ExchangeGiftsRoomRecordActivity;

/**
 * 打开钱包与兑换的页面
 */
public class AppRouter {

    public static void openCharge(Context context) {
        ChargeActivity.start(context);
    }

    /**
     * 心愿券从购买心愿套餐得来
     */
    public static void openGetTicketPage(Context context) {
        BuyPackageActivity.start(context);
    }

    public static void openDreamTicketRecord(Context context) {
        ExDreamTicketRecordActivity.start(context);
    }

    public static void openExchangeGiftsRecord(Context context) {
        ExchangeGiftsRecordActivity.start(context);
    }

    public static void openExchangeGiftsRoomRecord(Context context) {
        ExchangeGiftsRoomRecordActivity.start(context);
    }
}
