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

import io.reactivex.ac;
import io.reactivex.ad;
import io.reactivex.b.h;
import io.reactivex.y;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class IngotModel extends BaseModel {
    IngotApi api;

    private static volatile IngotModel instance;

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

    public y<ServiceResult<List<IngotRecordResponseBean>>> getOpenRecords(int pageNum, int pageSize, String sortType, long uid) {
        return api.getOpenRecords(pageNum, pageSize, sortType, uid).a(RxHelper.handleSchedulers());
    }

    public y<ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>> openIngot(int num) {
        return api.openIngot(num, AuthModel.get().getTicket(), AuthModel.get().getCurrentUid()).a(RxHelper.handleSchedulers())
                .a((ad<ServiceResult<OpenIngotResponseBean>, ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>>) single -> single.a(
                        (h<ServiceResult<OpenIngotResponseBean>, ac<ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>>>) result -> {
                    if (result.isSuccess()) {
                        ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>> serviceResult = new ServiceResult<>();
                        serviceResult.setCode(result.getCode());
                        serviceResult.setData(result.getData().getPrizeItemVoList());
                        serviceResult.setMessage(result.getMessage());
                        serviceResult.setTimestamp(result.getTimestamp());
                        return y.a(serviceResult);
                    } else {
                        ToastUtils.show(result.getMessage());
                        return y.a(new Throwable(result.getMessage()));
                    }
                }));
    }

    public y<ServiceResult<String>> getPrice() {
        return api.getPrice().a(RxHelper.handleSchedulers());
    }

    public y<ServiceResult<List<RuleBean>>> getRules() {
        return api.getRules().a(RxHelper.handleSchedulers());
    }

    public y<ServiceResult<String>> getRule(String key) {
        return api.getRule(key).a(RxHelper.handleSchedulers());
    }

    public y<ServiceResult<List<IngotPrizesResponseBean>>> getPrizes() {
        return api.getPrizes().a(RxHelper.handleSchedulers());
    }

    interface IngotApi {
        @GET("/treasureBox/open/record")
        y<ServiceResult<List<IngotRecordResponseBean>>> getOpenRecords(@Query("pageNum") int pageNum,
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
        y<ServiceResult<OpenIngotResponseBean>> openIngot(@Field("num") int num,
                                                          @Field("ticket") String ticket,
                                                          @Field("uid") long uid);

        @GET("/treasureBox/price")
        y<ServiceResult<String>> getPrice();

        @GET("/rule")
        y<ServiceResult<List<RuleBean>>> getRules();

        @GET("/rule/{key}")
        y<ServiceResult<String>> getRule(@Path("key") String key);

        @GET("/treasureBox/prizes")
        y<ServiceResult<List<IngotPrizesResponseBean>>> getPrizes();
    }
}
