/*
 * Supplies one page of records to the inherited list base class: getSingle issues a GET to
 * /circle/record with the signed-in uid, the public type field, and the inherited page and
 * pageSize.
 */
package com.yueda.siyu.circle.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.circle.bean.RecordBean;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我的动态收到的记录: type 0 获赞, 最近的在前
 */
public class RecordViewModel extends BaseListViewModel<RecordBean> {

    /**
     * Read on every getSingle call, so set it before the first load; if it is never set, 0 is
     * sent.
     */
    public int type;

    interface Api {
        @GET("/circle/record")
        Single<ServiceResult<List<RecordBean>>> getRecords(@Query("uid") long uid, @Query("type") int type,
                                                          @Query("page") int page, @Query("pageSize") int pageSize);
    }

    private final Api api = ServiceProvider.create(Api.class);

    @Override
    public Single<ServiceResult<List<RecordBean>>> getSingle() {
        return api.getRecords(AuthModel.get().getCurrentUid(), type, page, pageSize);
    }
}
