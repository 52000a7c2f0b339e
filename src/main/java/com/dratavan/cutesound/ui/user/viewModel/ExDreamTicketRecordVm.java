/*
 * Supplies one page of the signed-in user's dream-ticket purchase records to BaseListViewModel,
 * which calls getSingle using its own page and pageSize fields. The uid and page values are read
 * when getSingle runs, not when the Single is subscribed. A flatMap then rebuilds any reply that
 * carries data as a fresh ServiceResult before the list base class sees it.
 */
package com.dratavan.cutesound.ui.user.viewModel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.ui.user.bean.DreamTicketRecordInfo;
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
 * @Description: 购买梦想票记录
 */
public class ExDreamTicketRecordVm extends BaseListViewModel<DreamTicketRecordInfo> {

    private Api api;

    public ExDreamTicketRecordVm() {
        api = ServiceProvider.create(Api.class);
    }


    @Override
    public Single<ServiceResult<List<DreamTicketRecordInfo>>> getSingle() {
        return api.getDreamTicketRecords(String.valueOf(AuthModel.get().getCurrentUid()),page,pageSize)
                .flatMap((Function<ServiceResult<List<DreamTicketRecordInfo>>, SingleSource<? extends ServiceResult<List<DreamTicketRecordInfo>>>>) dreamAPIBaseResponse -> {
                    // Any reply with non-null data comes out with code 200, the same list and no
                    // other fields copied, so a reply with code 500 and a list still reads as
                    // success. A reply without data passes through unchanged.
                    if (dreamAPIBaseResponse != null && dreamAPIBaseResponse.getData() != null) {
                        ServiceResult<List<DreamTicketRecordInfo>> response = new ServiceResult<>();
                        response.setCode(200);
                        response.setData(dreamAPIBaseResponse.getData());
                        return Single.just(response);
                    } else {
                        return Single.just(dreamAPIBaseResponse);
                    }
                });
    }


    interface Api {

        @GET("/ticketChargeProd/record")
        Single<ServiceResult<List<DreamTicketRecordInfo>>> getDreamTicketRecords(@Query("uid") String uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    }
}
