/*
 * Pages through the signed-in user's shard gift exchange records for BaseListViewModel. On each
 * getSingle call, that base class's page and pageSize fields are sent as pageNum and pageSize. The
 * returned Single normalises the server reply before the list base class sees it.
 */
package com.dratavan.cutesound.ui.user.viewModel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.ui.user.bean.ExchangeGiftsInfo;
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
 * @Description: 兑换记录
 */
public class ExGiftsRecordVm extends BaseListViewModel<ExchangeGiftsInfo> {

    private Api api;

    public ExGiftsRecordVm() {
        api = ServiceProvider.create(Api.class);
    }


    @Override
    public Single<ServiceResult<List<ExchangeGiftsInfo>>> getSingle() {
        return api.getExchangeRecords(String.valueOf(AuthModel.get().getCurrentUid()),page,pageSize)
                .flatMap((Function<ServiceResult<List<ExchangeGiftsInfo>>, SingleSource<? extends ServiceResult<List<ExchangeGiftsInfo>>>>) dreamAPIBaseResponse -> {
                    // When the reply and its data are both non-null, a new ServiceResult is built
                    // that holds code 200 and only that data. For example, a reply of code 401
                    // with an empty list becomes code 200 with an empty list. Otherwise the reply
                    // is passed on as received.
                    if (dreamAPIBaseResponse != null && dreamAPIBaseResponse.getData() != null) {
                        ServiceResult<List<ExchangeGiftsInfo>> response = new ServiceResult<>();
                        response.setCode(200);
                        response.setData(dreamAPIBaseResponse.getData());
                        return Single.just(response);
                    } else {
                        return Single.just(dreamAPIBaseResponse);
                    }
                });
    }

    interface Api {

        @GET("/gift/shard/getExchangeRecords")
        Single<ServiceResult<List<ExchangeGiftsInfo>>> getExchangeRecords(@Query("uid") String uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    }

}
