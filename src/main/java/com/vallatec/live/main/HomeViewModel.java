/*
 * Wraps four home-screen endpoints behind a Retrofit interface and exposes them as RxJava Singles
 * that are tied to the logged-in user. Each public getter reads the current uid from AuthModel at
 * call time and passes it as the uid query parameter. getPersonalView returns the unwrapped
 * payload, while the other three keep the ServiceResult wrapper so callers can inspect or unwrap
 * it themselves.
 */
package com.vallatec.live.main;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.HomeTopTag;
import com.dratavan.xchat_android_core.home.PersonalViewBean;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.home.bean.FunTopOrHeatRoomsList;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class HomeViewModel extends BaseViewModel {

    interface HomeApi {

        @GET("/home/personal/view")
        Single<ServiceResult<PersonalViewBean>> fetchPersonalView(@Query("uid") long uid);

        @GET("/home/region/rooms")
        Single<ServiceResult<FunTopOrHeatRoomsList>> fetchRegionRooms(@Query("uid") long uid);

        @GET("/room/tag/v2/top")
        Single<ServiceResult<List<HomeTopTag>>> fetchTopTags(@Query("uid") long uid);

        @GET("/home/fun/tag/list")
        Single<ServiceResult<List<FunRoomInfo>>> fetchTagRooms(@Query("uid") long uid, @Query("isTag") boolean isTag, @Query("tagId") String tagId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
        //tagId=热门0
    }

    /**
     * Built once per view model instance and shared by every getter below.
     */
    private HomeApi api = ServiceProvider.create(HomeApi.class);

    public Single<PersonalViewBean> getPersonalView() {
        // The compose step changes the type from ServiceResult<PersonalViewBean> to
        // PersonalViewBean, so callers receive only the payload.
        return api.fetchPersonalView(AuthModel.get().getCurrentUid()).compose(RxHelper.<PersonalViewBean>singleMainResult());
    }

    public Single<ServiceResult<FunTopOrHeatRoomsList>> getFunTopOrHeatRooms() {
        // handleSchedulers keeps the ServiceResult type unchanged, so the caller decides how to
        // handle the server result.
        return api.fetchRegionRooms(AuthModel.get().getCurrentUid()).compose((RxHelper.<ServiceResult<FunTopOrHeatRoomsList>>handleSchedulers()));
    }

    public Single<ServiceResult<List<HomeTopTag>>> getTopTags() {
        return api.fetchTopTags(AuthModel.get().getCurrentUid()).compose((RxHelper.<ServiceResult<List<HomeTopTag>>>handleSchedulers()));
    }

    public Single<ServiceResult<List<FunRoomInfo>>> getTagRooms(boolean isTag, String tagId) {
        // A null tagId is sent as an empty string instead of being passed as null. The page is
        // fixed at 1 with size 200, so one call returns at most 200 rooms and later pages are
        // never requested.
        return api.fetchTagRooms(AuthModel.get().getCurrentUid(), isTag, tagId == null ? "" : tagId, 1, 200).compose((RxHelper.<ServiceResult<List<FunRoomInfo>>>handleSchedulers()));
    }

}
