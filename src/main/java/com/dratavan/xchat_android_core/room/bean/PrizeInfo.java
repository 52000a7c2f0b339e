package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 宝箱奖品
 */
@Data
public class PrizeInfo {
    private long uid;
    private String nick;
    private String prizeName;
    private String prizeImgUrl;
    private int prizeLevel;
    private int prizeNum;
    private long platformValue;
    private long createTime;
}
