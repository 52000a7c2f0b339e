/*
 * Supplies the paged footprint request that BaseListViewModel drives. The base class owns the page
 * and pageSize fields, and getSingle reads them on each call, so every request reflects the
 * current paging state.
 */
package com.vallatec.live.main.footprint;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class FootprintViewModel extends BaseListViewModel<FunRoomInfo> {

    /**
     * Retrofit interface for the footprint endpoint; uid, page and pageSize become query
     * parameters.
     */
    interface FootprintApi {
        @GET("/userroom/footprint")
        Single<ServiceResult<List<FunRoomInfo>>> fetchFootprints(@Query("uid") long uid, @Query("page") int page, @Query("pageSize") int pageSize);
    }

    private FootprintApi api = ServiceProvider.create(FootprintApi.class);

    @Override
    public Single<ServiceResult<List<FunRoomInfo>>> getSingle() {
        // Returns the raw ServiceResult with no scheduler or unwrap step applied here, and the uid
        // is read from AuthModel on each call.
        return api.fetchFootprints(AuthModel.get().getCurrentUid(), page, pageSize);
    }
}
