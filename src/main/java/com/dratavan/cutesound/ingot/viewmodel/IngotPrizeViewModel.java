/*
 * Defines the list view model that opens treasure boxes. Its `getSingle` source calls
 * `IngotModel.openIngot` with the stored open count, so each load it triggers performs an open
 * request rather than a read.
 */
package com.dratavan.cutesound.ingot.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.ingot.bean.OpenIngotResponseBean;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;

import java.util.List;

public class IngotPrizeViewModel extends BaseListViewModel<OpenIngotResponseBean.PrizeItemVoListBean> {

    /**
     * This field is package-private, starts at 0 and is not set in this class; `getSingle` sends
     * whatever value it holds when called.
     */
    int openCount;

    @Override
    public Single<ServiceResult<List<OpenIngotResponseBean.PrizeItemVoListBean>>> getSingle() {
        return IngotModel.getInstance().openIngot(openCount);
    }
}
