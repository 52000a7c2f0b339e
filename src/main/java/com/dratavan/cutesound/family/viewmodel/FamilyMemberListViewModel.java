package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * Members of family familyId whose nick or number holds searchKey. FamilyMemberActivity gives the
 * family id as status instead.
 */
public class FamilyMemberListViewModel extends BaseListViewModel<MyFamilyInfo.FamilyMemberVosBean> {

    public int familyId;
    public int status;
    public String searchKey = "";

    @Override
    public Single<ServiceResult<List<MyFamilyInfo.FamilyMemberVosBean>>> getSingle() {
        return FamilyModel.getInstance().getAllMembers(status != 0 ? status : familyId, searchKey);
    }
}
