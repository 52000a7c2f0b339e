/*
 * Fetches one page of the current user's visitors from the server, using the page and pageSize
 * held by the base list model. getSingle builds a new request each time it is called.
 */
package com.dratavan.cutesound.ui.im.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.VisitorInfo;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 访客: 看过我主页的人, 最近的在前
 */
public class VisitorListViewModel extends BaseListViewModel<VisitorInfo> {

    interface Api {
        @GET("/user/visit/list")
        Single<ServiceResult<List<VisitorInfo>>> getVisitors(@Query("uid") long uid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    }

    private final Api api = ServiceProvider.create(Api.class);

    @Override
    public Single<ServiceResult<List<VisitorInfo>>> getSingle() {
        // The signed-in uid, page and pageSize are all read when the request is built, so each
        // call reflects the current paging state.
        return api.getVisitors(AuthModel.get().getCurrentUid(), page, pageSize);
    }
}
