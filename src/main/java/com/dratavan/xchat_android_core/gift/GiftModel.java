package com.dratavan.xchat_android_core.gift;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;

/**
 * 礼物: 礼物列表与幸运礼物(开宝箱所得)列表, 首次使用时从服务端取来缓存
 */
public class GiftModel extends BaseModel {
    private static volatile GiftModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    private volatile List<GiftInfo> giftInfos = new ArrayList<>();
    private volatile List<GiftInfo> luckyGiftInfos = new ArrayList<>();

    public static GiftModel get() {
        if (instance == null) {
            synchronized (GiftModel.class) {
                if (instance == null) {
                    instance = new GiftModel();
                }
            }
        }
        return instance;
    }

    private GiftModel() {
        api.getGiftList().subscribeOn(Schedulers.io()).compose(RxHelper.handleBeanData())
                .subscribe(list -> giftInfos = list, e -> {
                });
        api.getLuckyGiftList().subscribeOn(Schedulers.io()).compose(RxHelper.handleBeanData())
                .subscribe(list -> luckyGiftInfos = list, e -> {
                });
    }

    public GiftInfo findGiftInfoById(int giftId) {
        return find(giftInfos, giftId);
    }

    public GiftInfo findLuckyGiftInfoById(int giftId) {
        return find(luckyGiftInfos, giftId);
    }

    private static GiftInfo find(List<GiftInfo> list, int giftId) {
        for (GiftInfo info : list) {
            if (info.getGiftId() == giftId) {
                return info;
            }
        }
        return null;
    }

    interface Api {
        @GET("/gift/list")
        Single<ServiceResult<List<GiftInfo>>> getGiftList();

        @GET("/gift/lucky/list")
        Single<ServiceResult<List<GiftInfo>>> getLuckyGiftList();
    }
}
