/*
 * Builds ranking requests for the current user: the two fetch methods read the logged-in uid and
 * call the matching endpoint of a Retrofit interface. They then unwrap the ServiceResult through
 * RxHelper, so callers subscribe to a Single of the bean itself.
 */
package com.lanromex.rankinglist.viewmodel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.WealthAvarResponseBean;
import com.dratavan.xchat_android_core.user.bean.FamilyRankBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class RankingViewModel extends BaseViewModel {
    /**
     * One Retrofit proxy is created per view model instance and shared by both fetch methods.
     */
    private RankingApi api = ServiceProvider.create(RankingApi.class);

    public Single<WealthAvarResponseBean> fetchWealthRank(String type, String subType) {
        // The uid is read when the Single is built, not when it is subscribed. Compose with
        // singleMainResult turns the Single of ServiceResult into a Single of the bare bean, as
        // the return type shows.
        return api.getWealthRank(AuthModel.get().getCurrentUid(), type, subType)
                .compose(RxHelper.singleMainResult());
    }

    public Single<FamilyRankBean> fetchFamilyRank(String subType) {
        // This works the same way as fetchWealthRank, but it sends only subType, because the
        // family endpoint takes no type parameter.
        return api.getFamilyRank(AuthModel.get().getCurrentUid(), subType)
                .compose(RxHelper.singleMainResult());
    }

    /**
     * Each annotated method maps to a GET request, and each Query annotation becomes a URL
     * parameter, with uid sent as a long.
     */
    interface RankingApi {
        // 获取排行榜列表
        @GET(value = "/allrank/listV2")
        Single<ServiceResult<WealthAvarResponseBean>> getWealthRank(
                @Query(value = "uid") long id,
                @Query(value = "type") String type,
                @Query(value = "subType") String subType
        );

        // 家族榜
        @GET(value = "/allrank/familyRank")
        Single<ServiceResult<FamilyRankBean>> getFamilyRank(
                @Query(value = "uid") long id,
                @Query(value = "subType") String subType
        );
    }
}
