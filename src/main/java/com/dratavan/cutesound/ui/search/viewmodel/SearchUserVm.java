/*
 * Searches users by keyword, page by page. setKey stores the keyword, and getSingle builds a GET
 * request from it along with the base list model's page and pageSize.
 */
package com.dratavan.cutesound.ui.search.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 按昵称或号码搜索用户
 */
public class SearchUserVm extends BaseListViewModel<UserInfo> {

    interface Api {
        @GET("/search/user")
        Single<ServiceResult<List<UserInfo>>> searchUser(@Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);
    }

    private final Api api = ServiceProvider.create(Api.class);
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Single<ServiceResult<List<UserInfo>>> getSingle() {
        // The key is read on every call, so a later setKey also changes the pages that follow. A
        // null key is left out of the query by Retrofit.
        return api.searchUser(key, page, pageSize);
    }
}
