/*
 * Serializable result of entering a room: the room uid, gender, online count, the running game,
 * pending red packets, two lists of rank avatars, the top user and a favourite flag. Lombok @Data
 * supplies the accessors for all of them.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.bean.WebGameConfigInfo;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfoV3;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 进房结果
 */
@Data
public class RoomInInfo implements Serializable {
    private long roomUid;
    private int gender;
    private int onlineNum;
    /** 房间正在玩的小游戏 */
    private WebGameConfigInfo gameConfig;
    /** 房间里待领的红包 */
    private List<RedPacketInfoV3> redPacketList;
    /** 房间榜前几名的头像 */
    private List<String> miniRank;
    /** 财富榜前几名的头像 */
    private List<String> miniWealthRank;
    /** 房间榜首 */
    private UserInfo kryptonRankVo;
    /** 自己收藏了这个房间 */
    private boolean favor;
}
