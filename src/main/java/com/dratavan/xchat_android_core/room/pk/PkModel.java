package com.dratavan.xchat_android_core.room.pk;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.room.RoomPkInfo;

/**
 * 房间多人 PK
 */
public class PkModel extends BaseModel {

    /**
     * The highest vote count of the PK's teams; 0 when nobody voted or there are no teams.
     */
    public static int getMax(RoomPkInfo roomPkInfo) {
        int max = 0;
        if (roomPkInfo == null || roomPkInfo.getPkTeams() == null) {
            return max;
        }
        for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
            max = Math.max(max, team.getScore());
        }
        return max;
    }
}
