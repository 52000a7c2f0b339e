/*
 * Drives the shard gift exchange screen: it lists gifts that can be exchanged for shards,
 * exchanges one for the signed-in user, and fetches an image configuration as UrlInfo. Each method
 * returns a Single from a Retrofit interface created once in the constructor, with
 * RxHelper.singleMainResult turning ServiceResult<T> into T. The three calls share no client
 * state, so they can be made in any order.
 */
package com.dratavan.cutesound.ui.user.viewModel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.ui.user.bean.ShardGiftsInfo;
import com.dratavan.cutesound.ui.user.bean.UrlInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description: 兑换礼物相关
 */
public class ExchangeGiftsVm extends BaseViewModel {

    private Api api;

    public ExchangeGiftsVm() {
        api = ServiceProvider.create(Api.class);
    }


    /**
     *  获取碎片礼物列表
     */
    public Single<List<ShardGiftsInfo>> getShardGiftsList() {
        return api.getShardGiftsList()
                .compose(RxHelper.singleMainResult());
    }

    /**
     *  兑换礼物
     */
    public Single<String> startExchange(String gift) {
        // The gift string is sent under the query key gitfId, spelled exactly as in the interface,
        // together with the uid text built by concatenation.
        return api.giftShardExchange(""+AuthModel.get().getCurrentUid(),gift)
                .compose(RxHelper.singleMainResult());
    }

    /**
     *  获取图片
     */
    public Single<UrlInfo> getConfigimgurl() {
        return api.getConfigimgurl()
                .compose(RxHelper.singleMainResult());
    }


    interface Api {
        //  /gift/shard/getGifts
        @GET("/gift/shard/getGifts")
        Single<ServiceResult<List<ShardGiftsInfo>>> getShardGiftsList();

        // /gift/shard/exchange?uid,gitfId
        @POST("/gift/shard/exchange")
        Single<ServiceResult<String>> giftShardExchange(@Query("uid") String uid, @Query("gitfId") String gift);

        // /gift/shard/configimgurl?
        @GET("/gift/shard/configimgurl")
        Single<ServiceResult<UrlInfo>> getConfigimgurl();
    }
}
