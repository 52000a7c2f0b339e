package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.family.bean.FamilyCheckInBean;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import io.reactivex.Single;

/**
 * Combines calls made directly through FamilyModel.api with calls to FamilyModel's own wrappers.
 */
public class FamilyHomeViewModel extends BaseViewModel {

    /**
     * Reads the ticket and uid when this method is called, and applies the same scheduler
     * transformer the FamilyModel wrappers use.
     */
    public Single<ServiceResult<MyFamilyInfo>> getMyFamilyInfo(){
        return FamilyModel.getInstance().api.getMyFamily(
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid()
        )
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<FamilyCheckInBean>> getCheckInInfo(){
        return FamilyModel.getInstance().api.getCheckIn(
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid()
        )
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Joins without an application message: the content sent is an empty string.
     */
    public Single<ServiceResult<String>> applyToFamily(int familyId){
        return FamilyModel.getInstance().applyToFamily("",
                familyId);
    }

    public Single<ServiceResult<String>> quitFamily(){
        return FamilyModel.getInstance().quitFamily();
    }

}
