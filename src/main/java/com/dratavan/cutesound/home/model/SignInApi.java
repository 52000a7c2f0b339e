/*
 * Calls the sign-in endpoint with the day number and the current uid, which is read from AuthModel
 * on each call. It then unwraps the ServiceResult into its SignInSetBean payload.
 */
package com.dratavan.cutesound.home.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.SignInSetBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 每日签到
 */
public class SignInApi {

    interface Api {
        @GET("/checkin/sign")
        Single<ServiceResult<SignInSetBean>> signIn(@Query("uid") long uid, @Query("day") int day);
    }

    /**
     * The Api proxy is built once for each SignInApi instance.
     */
    private final Api api = ServiceProvider.create(Api.class);

    /** 领第 day 天的奖励, 在主线程回调 */
    public Single<SignInSetBean> signIn(int day) {
        return api.signIn(AuthModel.get().getCurrentUid(), day).compose(RxHelper.<SignInSetBean>singleMainResult());
    }
}
