/*
 * Holds the ranked list; each Rank entry carries a user's uid, nick and avatar, and the amount
 * behind that place.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 电台主播的守护榜: 给主播送礼最多的人
 */
@Data
public class GuardianMedalRank implements Serializable {
    private List<Rank> ranks;

    @Data
    public static class Rank implements Serializable {
        private long uid;
        private String nick;
        private String avatar;
        private long amount;
    }
}
