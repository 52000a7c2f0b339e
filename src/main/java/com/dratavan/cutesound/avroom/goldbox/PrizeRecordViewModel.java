/*
 * Supplies the paged prize-record request, 30 rows per page, choosing the endpoint from the record
 * type and game type given at construction.
 */
package com.dratavan.cutesound.avroom.goldbox;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;

import io.reactivex.Single;

import java.util.List;

public class PrizeRecordViewModel extends BaseListViewModel<PrizeInfo> {

    private String type;
    private int gameType;

    public PrizeRecordViewModel(String type, int gameType) {
        this.type = type;
        this.pageSize = 30;
        this.gameType = gameType;
    }

    @Override
    public Single<ServiceResult<List<PrizeInfo>>> getSingle() {
        // Type "time" with the diamond box asks for diamond records, "time" with any other game
        // type for regular records, and any other type for VIP records with paging only; type must
        // be non-null, since equals is called on it.
        if (type.equals("time")) {
            if (gameType == BoxModel.BOX_TYPE_DIAMOND) {
                // The uid and auth ticket are read fresh on each page request.
                return BoxModel.get().getDiamondPrizeRecord(page, pageSize, type, DeviceUtils.getUid(), AuthModel.get().getTicket());
            }
            return BoxModel.get().getPrizeRecord(page, pageSize, type, DeviceUtils.getUid(), AuthModel.get().getTicket());
        }
        return BoxModel.get().getVipPrizeRecord(page, pageSize);
    }
}
