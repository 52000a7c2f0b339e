/*
 * Defines the list view model for the open-record screen. Its `getSingle` source asks `IngotModel`
 * for the current user's records one page at a time, sorted by time, and the base list view model
 * handles the paging.
 */
package com.dratavan.cutesound.ingot.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.ingot.bean.IngotRecordResponseBean;
import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;

import java.util.List;

public class IngotRecordViewModel extends BaseListViewModel<IngotRecordResponseBean> {
    @Override
    public Single<ServiceResult<List<IngotRecordResponseBean>>> getSingle() {
        // Here `page` and `pageSize` come from `BaseListViewModel`, and the uid comes from
        // `DeviceUtils`, not from `AuthModel` as `openIngot` uses.
        return IngotModel.getInstance().getOpenRecords(page, pageSize, "time", DeviceUtils.getCurrentUid());
    }
}
