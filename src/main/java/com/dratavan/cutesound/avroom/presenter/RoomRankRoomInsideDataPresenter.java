/*
 * Loads the rankings for one tab of the in-room ranking list and feeds them to RoomRankDataView. A
 * room ranking is read as a single 50-entry first page: the whole list goes to showRankings, and
 * the entries after the first three are appended. A per-seat ranking is read page by page and each
 * page is appended. Both paths then report the list to updateLoadMoreState, and any error calls
 * onLoadFailed.
 */
package com.dratavan.cutesound.avroom.presenter;

import com.dratavan.cutesound.avroom.fragment.RoomRankDataView;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

import java.util.List;

/**
 * 房内榜一页的数据: 房间的贡献或魅力榜(前三名在头部), 或某个麦上用户的送礼榜(分页)
 */
public class RoomRankRoomInsideDataPresenter extends BaseMvpPresenter<RoomRankDataView> {

    /** type 0 魅力榜, 1 贡献榜; subType 1 日榜, 2 周榜, 3 总榜 */
    public void loadRoomRankings(int type, int subType) {
        // Room rankings pass 0 for the seat uid and ask for page 1 of 50 entries.
        AvRoomModel.get().getRoomRankings(AvRoomDataManager.get().getRoomUid(), type, subType, 0, 1, 50)
                .subscribe(this::show, e -> fail());
    }

    /** 给 micUid 送过礼的人, 第 pageNum 页 */
    public void loadMicRankings(String micUid, int pageNum, int pageSize) {
        // Per-seat rankings always use type 1 and sub-type 4. Long.parseLong throws
        // NumberFormatException right away for a non-numeric micUid, before any request is made.
        AvRoomModel.get().getRoomRankings(AvRoomDataManager.get().getRoomUid(), 1, 4, Long.parseLong(micUid), pageNum, pageSize)
                .subscribe(list -> {
                    if (getMvpView() != null) {
                        getMvpView().appendRankings(list);
                        getMvpView().updateLoadMoreState(list);
                    }
                }, e -> fail());
    }

    private void show(List<RoomRankingsInfo> list) {
        if (getMvpView() != null) {
            getMvpView().showRankings(list);
            // Entries from index 3 on are appended: a 10-entry list appends entries 4 to 10, and a
            // list of three or fewer appends an empty list.
            getMvpView().appendRankings(list.size() > 3 ? list.subList(3, list.size()) : new java.util.ArrayList<>());
            getMvpView().updateLoadMoreState(list);
        }
    }

    private void fail() {
        if (getMvpView() != null) {
            getMvpView().onLoadFailed();
        }
    }
}
