package com.dratavan.xchat_android_core.room;

import com.dratavan.xchat_android_core.user.bean.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A multi-person PK of a room: its teams with their votes, and the winning team.
 */
@Data
public class RoomPkInfo implements Serializable {
    private String winner;
    private long pkRemainTime;
    /** 13: 已结束 */
    private int pkStatus;
    private int remainVoteCount;
    private List<PkTeamsBean> pkTeams;

    @Data
    public static class PkTeamsBean implements Serializable {
        private String teamId;
        private int score;
        private List<SimpleUserInfo> teamMembers;
    }
}
