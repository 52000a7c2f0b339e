/*
 * Searches rooms by keyword, page by page. setKey stores the keyword, and getSingle builds a GET
 * request from it along with the page and pageSize held by the base list model.
 */
package com.dratavan.cutesound.ui.search.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 按关键字搜索房间
 */
public class SearchRoomVm extends BaseListViewModel<SearchRoomInfo> {

    interface Api {
        @GET("/search/room")
        Single<ServiceResult<List<SearchRoomInfo>>> searchRoom(@Query("key") String key, @Query("page") int page, @Query("pageSize") int pageSize);
    }

    private final Api api = ServiceProvider.create(Api.class);
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Single<ServiceResult<List<SearchRoomInfo>>> getSingle() {
        // The key is read on every call, so a new setKey changes later requests, including further
        // pages. A key that was never set is null, and Retrofit leaves a null value out of the
        // query.
        return api.searchRoom(key, page, pageSize);
    }
}
