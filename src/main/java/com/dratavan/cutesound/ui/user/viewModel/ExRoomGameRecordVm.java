/*
 * Fetches paged knockout-game records, as ZPRoomGameInfo items, for the signed-in user on behalf
 * of BaseListViewModel. Unlike the other record view models, it sends the page index under the
 * query key pageNumber, while pageSize keeps its name.
 */
package com.dratavan.cutesound.ui.user.viewModel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.ui.user.bean.ZPRoomGameInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 淘汰赛游戏记录分页查询
 */
public class ExRoomGameRecordVm extends BaseListViewModel<ZPRoomGameInfo> {

    private Api api;

    public ExRoomGameRecordVm() {
        api = ServiceProvider.create(Api.class);
    }


    @Override
    public Single<ServiceResult<List<ZPRoomGameInfo>>> getSingle() {
        // The uid is read from AuthModel each time getSingle is called, so a page requested after
        // an account switch queries the new user.
        return api.getZPRoomGameRecords(String.valueOf(AuthModel.get().getCurrentUid()),page,pageSize)
                .flatMap((Function<ServiceResult<List<ZPRoomGameInfo>>, SingleSource<? extends ServiceResult<List<ZPRoomGameInfo>>>>) dreamAPIBaseResponse -> {
                    // Non-null data makes this return a newly built ServiceResult with code 200
                    // that copies only the list. A reply without data is forwarded untouched, so
                    // the list base class then sees the server's own code.
                    if (dreamAPIBaseResponse != null && dreamAPIBaseResponse.getData() != null) {
                        ServiceResult<List<ZPRoomGameInfo>> response = new ServiceResult<>();
                        response.setCode(200);
                        response.setData(dreamAPIBaseResponse.getData());
                        return Single.just(response);
                    } else {
                        return Single.just(dreamAPIBaseResponse);
                    }
                });
    }

    interface Api {

        //  /knockoutGameRecord/getRecords?  uid,pageNumber,pageSize
        @GET("/knockoutGameRecord/getRecords")
        Single<ServiceResult<List<ZPRoomGameInfo>>> getZPRoomGameRecords(@Query("uid") String uid, @Query("pageNumber") int pageNum, @Query("pageSize") int pageSize);

    }

}
