/*
 * Fetches pages of the current user's withdrawal bills from the server, as a lazily created
 * singleton. The reply comes back as the raw ServiceResult, so callers check isSuccess and read
 * the IncomeListInfo themselves.
 */
package com.dratavan.xchat_android_core.bills;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 账单
 */
public class BillModel extends BaseModel {
    /**
     * 账单类型: 提现
     */
    public static final int TYPE_WITHDRAW = 4;

    /**
     * Declared volatile so that the double-checked creation in get() publishes a fully built
     * object.
     */
    private static volatile BillModel instance;

    /**
     * Built once, when the model is created.
     */
    private final Api api = ServiceProvider.create(Api.class);

    public static BillModel get() {
        if (instance == null) {
            synchronized (BillModel.class) {
                if (instance == null) {
                    instance = new BillModel();
                }
            }
        }
        return instance;
    }

    private BillModel() {
    }

    /**
     * 当前用户到 date 那天为止的提现记录, 新的在前
     */
    public Single<ServiceResult<IncomeListInfo>> getWithdrawBills(int pageNo, int pageSize, long date) {
        // The uid is read when this method is called, not when the Single is subscribed; a
        // signed-out user sends 0. The type is always TYPE_WITHDRAW.
        return api.getBills(AuthModel.get().getCurrentUid(), TYPE_WITHDRAW, pageNo, pageSize, date)
                .compose(RxHelper.handleSchedulers());
    }

    interface Api {
        @GET("/billrecord/get")
        Single<ServiceResult<IncomeListInfo>> getBills(@Query("uid") long uid, @Query("type") int type,
                                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                       @Query("date") long date);
    }
}
