/*
 * Serves as the single access point for the treasure-box network calls, built on a Retrofit
 * interface created once through `ServiceProvider`. Each public method forwards to the matching
 * endpoint and applies `RxHelper.handleSchedulers`. `openIngot` also takes the current login
 * ticket and uid from `AuthModel` and unwraps the response to its prize list. Dialogs and view
 * models call `getInstance()` and subscribe to the returned `Single`.
 */
package com.dratavan.cutesound.ingot.viewmodel;

import com.dratavan.cutesound.ingot.bean.IngotPrizesResponseBean;
import com.dratavan.cutesound.ingot.bean.IngotRecordResponseBean;
import com.dratavan.cutesound.ingot.bean.OpenIngotResponseBean;
import com.dratavan.cutesound.ingot.bean.RuleBean;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class IngotModel extends BaseModel {
    IngotApi api;

    /**
     * Marked `volatile` so the double-checked locking in `getInstance` never hands out a partly
     * built instance.
     */
    private static volatile IngotModel instance;

    /**
     * The first check avoids taking the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each creating one.
     */
    public static IngotModel getInstance() {
        if (instance == null) {
            synchronized (IngotModel.class) {
                if (instance == null) {
                    instance = new IngotModel();
                }
            }
        }
        return instance;
    }

    private IngotModel() {
        api = ServiceProvider.create(IngotApi.class);
    }

    /**
     * Here `pageNum` and `pageSize` go straight to the query string; this method does no paging
     * arithmetic.
     */
    public Single<ServiceResult<List<IngotRecordResponseBean>>> getOpenRecords(int pageNum, int pageSize, String sortType, long uid) {
        return api.getOpenRecords(pageNum, pageSize, sortType, uid).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>> openIngot(int num) {
        // The ticket and uid are read when `openIngot` is called, not when the `Single` is
        // subscribed.
        return api.openIngot(num, AuthModel.get().getTicket(), AuthModel.get().getCurrentUid()).compose(RxHelper.handleSchedulers())
                .compose((SingleTransformer<ServiceResult<OpenIngotResponseBean>, ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>>) single -> single.flatMap(
                        (Function<ServiceResult<OpenIngotResponseBean>, SingleSource<ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>>>) result -> {
                    // The outer result is rebuilt with the same code, message and timestamp but
                    // with only the prize list as its data, so callers get a plain list type.
                    if (result.isSuccess()) {
                        ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>> serviceResult = new ServiceResult<>();
                        serviceResult.setCode(result.getCode());
                        serviceResult.setData(result.getData().getPrizeItemVoList());
                        serviceResult.setMessage(result.getMessage());
                        serviceResult.setTimestamp(result.getTimestamp());
                        return Single.just(serviceResult);
                    } else {
                        // A failed result shows its message as a toast and then turns into an
                        // error. Subscribers see a failure instead of an unsuccessful
                        // `ServiceResult`.
                        ToastUtils.show(result.getMessage());
                        return Single.error(new Throwable(result.getMessage()));
                    }
                }));
    }

    public Single<ServiceResult<String>> getPrice() {
        return api.getPrice().compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<RuleBean>>> getRules() {
        return api.getRules().compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<String>> getRule(String key) {
        return api.getRule(key).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<IngotPrizesResponseBean>>> getPrizes() {
        return api.getPrizes().compose(RxHelper.handleSchedulers());
    }

    /**
     * Paths are absolute, so Retrofit resolves them against the host of the base URL that
     * `ServiceProvider` configures.
     */
    interface IngotApi {
        @GET("/treasureBox/open/record")
        Single<ServiceResult<List<IngotRecordResponseBean>>> getOpenRecords(@Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("sortType") String sortType,
                                                                       @Query("uid") long uid);

        /**
         * num开宝箱个数
         *
         * @return OpenIngotResponseBean
         */
        @FormUrlEncoded
        @POST("/treasureBox/winFun/open")
        Single<ServiceResult<OpenIngotResponseBean>> openIngot(@Field("num") int num,
                                                          @Field("ticket") String ticket,
                                                          @Field("uid") long uid);

        @GET("/treasureBox/price")
        Single<ServiceResult<String>> getPrice();

        @GET("/rule")
        Single<ServiceResult<List<RuleBean>>> getRules();

        /**
         * The key is placed in the path, so an empty key asks for the `/rule/` path itself.
         */
        @GET("/rule/{key}")
        Single<ServiceResult<String>> getRule(@Path("key") String key);

        @GET("/treasureBox/prizes")
        Single<ServiceResult<List<IngotPrizesResponseBean>>> getPrizes();
    }
}
