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
 * 钱包: 查询余额, 本地记下的余额随消费变动
 */
public class PayModel extends BaseModel {
    private static final PayModel instance = new PayModel();

    private final Api api;
    private WalletInfo walletInfo;

    public static PayModel get() {
        return instance;
    }

    private PayModel() {
        api = ServiceProvider.create(Api.class);
    }

    public WalletInfo getCurrentWalletInfo() {
        return walletInfo;
    }

    public Single<WalletInfo> getWalletInfo(long uid) {
        return api.getWalletInfo(uid)
                .compose(RxHelper.<WalletInfo>handleBeanData())
                .compose(RxHelper.<WalletInfo>handleSchedulers())
                .doOnSuccess(info -> {
                    walletInfo = info;
                    EventBus.getDefault().post(new UpdateWalletInfoEvent());
                });
    }

    /** 金币余额改为服务器返回的新余额 */
    public void changeGold(float goldNum) {
        if (walletInfo != null) {
            walletInfo.goldNum = goldNum;
            EventBus.getDefault().post(new UpdateWalletInfoEvent());
        }
    }

    /** 元宝余额减去已花掉的数目 */
    public void minusRedGold(int num) {
        if (walletInfo != null) {
            walletInfo.redDiamondNum -= num;
            EventBus.getDefault().post(new UpdateWalletInfoEvent());
        }
    }

    private interface Api {
        @GET("/purse/query")
        Single<ServiceResult<WalletInfo>> getWalletInfo(@Query("uid") long uid);
    }
}
