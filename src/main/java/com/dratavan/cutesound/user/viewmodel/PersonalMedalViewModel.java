/*
 * Adapts the user detail request to the list loader's ServiceResult form: it fetches the detail
 * for targetUid and wraps its medals as a successful result.
 */
package com.dratavan.cutesound.user.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetailMedalInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * 勋章墙: targetUid 的主页给出的勋章, 一次全部
 */
public class PersonalMedalViewModel extends BaseListViewModel<UserDetailMedalInfo> {

    /**
     * The creating screen sets both ids before loading; PersonalMedalActivity sets either one to 0
     * when its extra is missing.
     */
    public long uid;
    public long targetUid;

    @Override
    public Single<ServiceResult<List<UserDetailMedalInfo>>> getSingle() {
        return UserModel.get().getUserDetail(uid, AuthModel.get().getTicket(), targetUid).map(detail -> {
            ServiceResult<List<UserDetailMedalInfo>> result = new ServiceResult<>();
            result.setCode(ServiceResult.SC_SUCCESS);
            // A null medal list becomes an empty one, so the result's data is never null.
            result.setData(detail.getMedals() != null ? detail.getMedals() : new ArrayList<>());
            return result;
        });
    }
}
