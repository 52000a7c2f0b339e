/*
 * Keeps the wallet last fetched from the server in memory and tells listeners about each change to
 * it. getWalletInfo loads the wallet over the network and, on success, stores it through
 * updateWallet. changeGold and minusRedGold edit the stored object in place and then go through
 * the same updateWallet, so every change posts an UpdateWalletInfoEvent on the default EventBus.
 * Until the first fetch succeeds the stored wallet is null, and both edit methods do nothing.
 */
package com.dratavan.xchat_android_core.pay;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 钱包: 最近取到的钱包留在内存里, 每次变动发 UpdateWalletInfoEvent
 */
public class PayModel extends BaseModel {
    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    private static volatile PayModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * Null until getWalletInfo succeeds; getCurrentWalletInfo hands out this same object, which
     * the edit methods then change in place.
     */
    private volatile WalletInfo walletInfo;

    public static PayModel get() {
        if (instance == null) {
            synchronized (PayModel.class) {
                if (instance == null) {
                    instance = new PayModel();
                }
            }
        }
        return instance;
    }

    private PayModel() {
    }

    public WalletInfo getCurrentWalletInfo() {
        return walletInfo;
    }

    public Single<WalletInfo> getWalletInfo(long uid) {
        return api.getWalletInfo(uid)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(this::updateWallet);
    }

    /**
     * 金币余额改为 goldNum (服务端结算后的余额)
     */
    public void changeGold(float goldNum) {
        // Reads the volatile field once, so the null check and the edit act on the same object.
        WalletInfo info = walletInfo;
        if (info != null) {
            info.goldNum = goldNum;
            updateWallet(info);
        }
    }

    /**
     * 元宝余额减去 amount
     */
    public void minusRedGold(int amount) {
        WalletInfo info = walletInfo;
        if (info != null) {
            info.redDiamondNum -= amount;
            // Keeps the display text in step with the number and drops any fraction: 12.0 minus 5
            // gives 7.0 and the text "7".
            info.redDiamond = String.valueOf((long) info.redDiamondNum);
            updateWallet(info);
        }
    }

    /**
     * The single place the field is set, so every stored change posts the event.
     */
    private void updateWallet(WalletInfo info) {
        walletInfo = info;
        EventBus.getDefault().post(new UpdateWalletInfoEvent());
    }

    interface Api {
        @GET("/purse/query")
        Single<ServiceResult<WalletInfo>> getWalletInfo(@Query("uid") long uid);
    }
}
