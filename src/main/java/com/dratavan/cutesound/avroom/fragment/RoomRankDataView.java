/*
 * Callbacks for a ranking page: replace the list, append a further page, update load-more from the
 * latest page, and report a failed load.
 */
package com.dratavan.cutesound.avroom.fragment;

import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;

import java.util.List;

/**
 * 一页榜单: 前三名, 列表, 加载更多
 */
public interface RoomRankDataView {
    void showRankings(List<RoomRankingsInfo> list);

    void appendRankings(List<RoomRankingsInfo> list);

    void updateLoadMoreState(List<RoomRankingsInfo> list);

    void onLoadFailed();
}
