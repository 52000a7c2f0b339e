/*
 * Supplies the prize-pool request for BoxJackpotDialog; getSingle asks BoxModel for the prizes of
 * the box type given at construction and passes neither page nor page size.
 */
package com.dratavan.cutesound.avroom.goldbox;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;

import io.reactivex.Single;

import java.util.List;

public class PrizeJackpotViewModel extends BaseListViewModel<PrizeInfo> {

    private int boxType;

    public PrizeJackpotViewModel(int boxType) {
        this.boxType = boxType;
    }

    @Override
    public Single<ServiceResult<List<PrizeInfo>>> getSingle() {
        return BoxModel.get().getPrizes(boxType);
    }

}
