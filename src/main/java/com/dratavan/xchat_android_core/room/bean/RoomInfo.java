package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomInfo implements Serializable {
    private int audioQuality;
    private String welcomeContent;
    private String welcomeRobotName;
    private String welcomeRemark;
}
