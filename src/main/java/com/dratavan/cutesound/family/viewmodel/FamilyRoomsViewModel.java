/*
 * Supplies the family room list to the list view model by delegating to FamilyModel.getRooms.
 */
package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.family.bean.FamilyRoomsBean;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;

import java.util.List;

public class FamilyRoomsViewModel extends BaseListViewModel<FamilyRoomsBean> {

    /**
     * Read on every getSingle call, so set it before loading; it defaults to 0.
     */
    public int familyId;

    @Override
    public Single<ServiceResult<List<FamilyRoomsBean>>> getSingle() {
        return FamilyModel.getInstance().getRooms(familyId);
    }

}
