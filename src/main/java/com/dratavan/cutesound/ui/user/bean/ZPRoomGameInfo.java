/*
 * Serializable record of one knockout-game entry for a user, filled from the game-record endpoint;
 * Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.dratavan.cutesound.ui.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 淘汰赛游戏记录
 */
@Data
public class ZPRoomGameInfo implements Serializable {

    private int id;
    private int uid;
    private int roomuid;
    private int expendTicket;
    private int incomeShard;
    private int liveRound;
    private boolean resultType;
    private String remark;
    private long createTime;
    private String gameId;
    private int participantNumber;
}
