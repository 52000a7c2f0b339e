package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 进房结果
 */
@Data
public class RoomInInfo implements Serializable {
    private long roomUid;
    private int gender;
    private int onlineNum;
}
