package com.dratavan.cutesound.avroom.fragment;

/**
 * 房间榜单头部的页签切换: 0 半小时榜, 1 周星榜, 2 房内榜
 */
public interface RoomRankTabSwitcher {
    void switchTab(int tab);
}
