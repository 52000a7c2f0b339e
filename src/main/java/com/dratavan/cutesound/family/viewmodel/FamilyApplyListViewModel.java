package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.family.bean.FamilyApplyListBean;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import java.util.List;

import io.reactivex.Single;

/**
 * Untreated requests of family familyId: applyType 1 to join, 2 to quit. FamilyApplyActivity sets
 * applyStatus instead: then applyType holds the family id and applyStatus the kind of request.
 */
public class FamilyApplyListViewModel extends BaseListViewModel<FamilyApplyListBean> {

    public int familyId;
    public int applyType = 1;
    public int applyStatus;

    @Override
    public Single<ServiceResult<List<FamilyApplyListBean>>> getSingle() {
        if (applyStatus != 0) {
            return FamilyModel.getInstance().getApplyList(applyType, applyStatus);
        }
        return FamilyModel.getInstance().getApplyList(familyId, applyType);
    }
}
