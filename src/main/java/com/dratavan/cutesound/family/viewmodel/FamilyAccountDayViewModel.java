/*
 * Loads pages of the current family's income per room for BaseListViewModel, which supplies page
 * and pageSize. endDate and startDate must be set before loading and are sent in that order.
 */
package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.family.bean.FamilyAccountDayBean;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import java.util.List;

import io.reactivex.Single;

/**
 * The current family's income per room between endDate and startDate.
 */
public class FamilyAccountDayViewModel extends BaseListViewModel<FamilyAccountDayBean> {

    public String endDate;
    public String startDate;

    @Override
    public Single<ServiceResult<List<FamilyAccountDayBean>>> getSingle() {
        // The family id and ticket are read each time a page is requested, so a current family
        // must be set by then.
        return FamilyModel.getInstance().getEveryRoomAccount(endDate, startDate,
                FamilyModel.getInstance().getCurrentFamily().getFamilyId(),
                AuthModel.get().getTicket(), page, pageSize);
    }
}
