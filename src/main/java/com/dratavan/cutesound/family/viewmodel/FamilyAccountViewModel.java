/*
 * Loads pages of the current family's daily income for BaseListViewModel, which supplies page and
 * pageSize. The response wraps its records in a bean, so each response is unwrapped to its list.
 */
package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.family.bean.FamilyAccountBean;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import java.util.List;

import io.reactivex.Single;

/**
 * The current family's income per day between endDate and startDate (the screens put the earlier
 * bound in endDate).
 */
public class FamilyAccountViewModel extends BaseListViewModel<FamilyAccountBean.ListBean> {

    public String endDate;
    public String startDate;

    @Override
    public Single<ServiceResult<List<FamilyAccountBean.ListBean>>> getSingle() {
        // The family id and ticket are read when each page is requested, so a current family must
        // be set first.
        return FamilyModel.getInstance().getDailyAccount(endDate, startDate,
                FamilyModel.getInstance().getCurrentFamily().getFamilyId(),
                AuthModel.get().getTicket(), page, pageSize)
                .map(result -> {
                    // Code and message are copied so that failures keep their server message.
                    ServiceResult<List<FamilyAccountBean.ListBean>> days = new ServiceResult<>();
                    days.setCode(result.getCode());
                    days.setMessage(result.getMessage());
                    // A response without data leaves data null rather than throwing inside map.
                    if (result.getData() != null) {
                        days.setData(result.getData().getList());
                    }
                    return days;
                });
    }
}
