/*
 * Wraps two home endpoints that both take the current user's uid, which is read from AuthModel at
 * each call rather than stored.
 */
package com.dratavan.cutesound.home.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.PersonalViewBean;
import com.dratavan.xchat_android_core.home.bean.FunTopOrHeatRoomsList;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页数据: 轮播图和火爆房间, 房间内的"更多"弹窗用
 */
public class HomeModel extends BaseModel {

    interface Api {
        @GET("/home/personal/view")
        Single<ServiceResult<PersonalViewBean>> fetchPersonalView(@Query("uid") long uid);

        @GET("/home/region/rooms")
        Single<ServiceResult<FunTopOrHeatRoomsList>> fetchRegionRooms(@Query("uid") long uid);
    }

    /**
     * Each HomeModel instance creates its own Api proxy through ServiceProvider.
     */
    private final Api api = ServiceProvider.create(Api.class);

    /** 轮播图, 在主线程回调 */
    public Single<PersonalViewBean> getBannerInfo() {
        // singleMainResult turns the Single of ServiceResult into a Single of its PersonalViewBean
        // payload for the caller.
        return api.fetchPersonalView(AuthModel.get().getCurrentUid()).compose(RxHelper.<PersonalViewBean>singleMainResult());
    }

    /** 火爆房间, 未切线程也未取出 data */
    public Single<ServiceResult<FunTopOrHeatRoomsList>> loadHeatRoomList() {
        // Callers get the raw ServiceResult, so they must check the result and choose threads
        // themselves.
        return api.fetchRegionRooms(AuthModel.get().getCurrentUid());
    }
}
