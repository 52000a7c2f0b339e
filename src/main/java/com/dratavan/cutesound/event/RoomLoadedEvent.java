/*
 * Event carrying one flag, false by default, that tells receivers whether to skip the refresh.
 */
package com.dratavan.cutesound.event;

/**
 * 房间列表加载完成, 首页个人页回到顶部并刷新
 */
public class RoomLoadedEvent {
    private boolean skipRefresh;

    public boolean isSkipRefresh() {
        return skipRefresh;
    }

    public void setSkipRefresh(boolean skipRefresh) {
        this.skipRefresh = skipRefresh;
    }
}
