/*
 * Ranking response holding the ranked entries, plus the current user's own entry in me.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WealthAvarResponseBean implements Serializable {
    public List<RoomRankingsInfo> rankings;
    public RoomRankingsInfo me;
}
