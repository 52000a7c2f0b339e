/*
 * Loads one category of headlines page by page; getSingle sends the type field along with the
 * inherited page and pageSize.
 */
package com.dratavan.cutesound.home.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 娱乐头条列表; type 4 PK, 5 红包, 6 头条
 */
public class FunHeadlinesViewModel extends BaseListViewModel<FunHeadlinesInfo> {

    interface Api {
        @GET("/home/fun/headlines")
        Single<ServiceResult<List<FunHeadlinesInfo>>> getHeadlines(@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);
    }

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * The field is public and stays 0 until a caller assigns it. Assign it before the first load
     * so the request carries the intended category.
     */
    public int type;

    @Override
    public Single<ServiceResult<List<FunHeadlinesInfo>>> getSingle() {
        return api.getHeadlines(type, page, pageSize);
    }
}
