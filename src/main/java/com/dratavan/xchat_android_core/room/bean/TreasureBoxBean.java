/*
 * Holds the unclaimed count and a list of boxes; each BoxesBean has a sequence number, a status
 * code, a real count and a remaining time.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.util.List;

import lombok.Data;

/**
 * 房间元宝宝箱: 待领取个数和各个宝箱
 */
@Data
public class TreasureBoxBean {
    private int unclaimedNum;
    private List<BoxesBean> boxes;

    /**
     * status 0 计时中/未开始, 1 可领取, 2 已领取
     */
    @Data
    public static class BoxesBean {
        private int seqNo;
        private int status;
        private int realNum;
        private long remainTime;
    }
}
