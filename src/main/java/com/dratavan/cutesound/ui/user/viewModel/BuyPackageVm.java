/*
 * Loads the purchasable dream-package products and buys one for the signed-in user through two
 * Retrofit endpoints built once in the constructor. Each public method returns a Single whose
 * ServiceResult wrapper RxHelper.singleMainResult unwraps, so callers receive the data type
 * directly.
 */
package com.dratavan.cutesound.ui.user.viewModel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.ui.user.bean.DreamPackageInfo;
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
 * @Description: 梦想包相关
 */
public class BuyPackageVm extends BaseViewModel {

    private Api api;

    public BuyPackageVm() {
        api = ServiceProvider.create(Api.class);
    }


    /**
     *  获取梦想包列表
     */
    public Single<List<DreamPackageInfo>> getPackageChargeProdList() {
        return api.getPackageList()
                .compose(RxHelper.singleMainResult());
    }

    /**
     *  购买梦想包
     */
    public Single<String> buyPackageByProdId(String prodId) {
        // The current uid is turned into text by string concatenation and sent with prodId as
        // query parameters of the POST rather than in a request body.
        return api.buyPackageByProdId(""+ AuthModel.get().getCurrentUid(),prodId)
                .compose(RxHelper.singleMainResult());
    }


    interface Api {
        @GET("ticketChargeProd/list")
        Single<ServiceResult<List<DreamPackageInfo>>> getPackageList();

        @POST("ticketChargeProd/exchange")
        Single<ServiceResult<String>> buyPackageByProdId(@Query("uid") String uid, @Query("prodId") String prodId);

    }
}
