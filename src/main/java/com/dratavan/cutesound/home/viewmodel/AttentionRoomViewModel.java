/*
 * Pages through the current user's followed rooms. BaseListViewModel calls getSingle, which sends
 * the uid along with the inherited page and pageSize fields.
 */
package com.dratavan.cutesound.home.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我收藏(关注)的房间
 */
public class AttentionRoomViewModel extends BaseListViewModel<FunRoomInfo> {

    interface Api {
        @GET("/room/attention/list")
        Single<ServiceResult<List<FunRoomInfo>>> getAttentionRooms(@Query("uid") long uid, @Query("page") int page, @Query("pageSize") int pageSize);
    }

    private final Api api = ServiceProvider.create(Api.class);

    @Override
    public Single<ServiceResult<List<FunRoomInfo>>> getSingle() {
        // The uid is read at each call, and page and pageSize are whatever the base class holds at
        // that moment, so each request carries their current values.
        return api.getAttentionRooms(AuthModel.get().getCurrentUid(), page, pageSize);
    }
}
