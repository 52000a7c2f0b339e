/*
 * Loads pages of one room's income records and reshapes each response into the list result that
 * BaseListViewModel expects. Callers set the dates, the room uid and serialType before loading.
 */
package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.family.bean.FamilyAccountDetailBean;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import java.util.List;

import io.reactivex.Single;

/**
 * The income records of room `date` (its uid) between endDate and startDate, of serialType (0 all,
 * 1 gifts, 2 red packets).
 */
public class FamilyAccountDetailViewModel extends BaseListViewModel<FamilyAccountDetailBean.ListBean> {

    public String endDate;
    public String startDate;
    /**
     * Sent as roomUid in the request.
     */
    public long date;
    public int serialType;

    @Override
    public Single<ServiceResult<List<FamilyAccountDetailBean.ListBean>>> getSingle() {
        // Besides the ticket, the logged-in uid also goes out as uid.
        return FamilyModel.getInstance().getRoomAccount(endDate, startDate,
                FamilyModel.getInstance().getCurrentFamily().getFamilyId(),
                AuthModel.get().getTicket(), page, pageSize, date,
                AuthModel.get().getCurrentUid(), serialType)
                .map(result -> {
                    // A new result carries over the code and message, so a failed response still
                    // reaches the list with its message.
                    ServiceResult<List<FamilyAccountDetailBean.ListBean>> records = new ServiceResult<>();
                    records.setCode(result.getCode());
                    records.setMessage(result.getMessage());
                    // If the body has no data, the result keeps null data instead of failing
                    // inside map. A body whose list holds 20 records becomes a result of those 20
                    // records.
                    if (result.getData() != null) {
                        records.setData(result.getData().getList());
                    }
                    return records;
                });
    }
}
