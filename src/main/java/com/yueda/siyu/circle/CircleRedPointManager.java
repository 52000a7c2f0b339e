/*
 * Keeps one shared instance that maps tab type codes to display names. It also decides the follow
 * tab's red point by comparing the newest followed moment with the newest one that an earlier
 * check saw.
 */
package com.yueda.siyu.circle;

import com.dratavan.xchat_android_core.circle.bean.RedPointInfo;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;

import io.reactivex.Single;

/**
 * 圈子各 tab 的名字(统计用); 关注的人有新动态时的红点
 */
public class CircleRedPointManager {
    private static final CircleRedPointManager instance = new CircleRedPointManager();
    /**
     * Creation time of the newest followed moment seen so far. It starts at 0, so the first check
     * that finds any moment shows the red point.
     */
    private long lastFollowCreateAt;

    public static CircleRedPointManager getInstance() {
        return instance;
    }

    public String getTabName(int type) {
        switch (type) {
            case 1:
                return "关注";
            case 2:
                return "动态";
            case 5:
                return "我的动态";
            case 6:
                return "TA的动态";
            case 7:
                return "有单";
            case 12:
                return "热赞";
            // Any type not listed here, such as 3 or 4, falls back to 广场.
            default:
                return "广场";
        }
    }

    /**
     * Reads the newest moment of the followed users: the red point shows when it is newer than the
     * one the last read saw.
     */
    public Single<RedPointInfo> getRedPointInfo() {
        CircleViewModel follow = new CircleViewModel();
        follow.type = 1;
        follow.pageSize = 1;
        return follow.loadData(false).map(circles -> {
            RedPointInfo info = new RedPointInfo();
            // An empty list counts as 0, and 0 never exceeds the stored time, which only grows
            // from 0. Example: with 1000 stored and a newest moment at 1500, the red point shows
            // and 1500 is stored; a second check that also finds 1500 shows none.
            long newest = circles.isEmpty() ? 0 : circles.get(0).getCreateAt();
            info.setReadFollow(newest > lastFollowCreateAt);
            lastFollowCreateAt = Math.max(lastFollowCreateAt, newest);
            return info;
        });
    }
}
