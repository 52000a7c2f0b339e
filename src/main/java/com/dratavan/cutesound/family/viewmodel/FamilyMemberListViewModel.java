package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * Members of family familyId whose nick or number holds searchKey.
 */
public class FamilyMemberListViewModel extends BaseListViewModel<MyFamilyInfo.FamilyMemberVosBean> {

    public int familyId;
    public String searchKey = "";

    @Override
    public Single<ServiceResult<List<MyFamilyInfo.FamilyMemberVosBean>>> getSingle() {
        return FamilyModel.getInstance().getAllMembers(familyId, searchKey);
    }
}
