package com.yueda.siyu.circle;

/**
 * 圈子各 tab 的名字(统计用)
 */
public class CircleRedPointManager {
    private static final CircleRedPointManager instance = new CircleRedPointManager();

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
            default:
                return "广场";
        }
    }
}
