/*
 * Supplies the paged box-ranking request for BoxRankingFragment, with date, game and rank type
 * fixed at construction and 20 rows asked for per page.
 */
package com.dratavan.cutesound.avroom.goldbox;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;

import io.reactivex.Single;

import java.util.List;

public class BoxRankingViewModel extends BaseListViewModel<RoomRankingsInfo> {

    private int dateType;
    private int gameType;
    private int rankType;

    public BoxRankingViewModel(int dateType, int gameType, int rankType) {
        this.dateType = dateType;
        this.gameType = gameType;
        this.rankType = rankType;
        this.pageSize = 20;
    }

    @Override
    public Single<ServiceResult<List<RoomRankingsInfo>>> getSingle() {
        // page and pageSize are inherited fields read at call time, so each call asks for
        // whichever page the base class currently holds, for the current user's uid.
        return BoxModel.get().getBoxRanking(DeviceUtils.getUid(), dateType,page, pageSize,gameType, rankType);
    }
}
