/*
 * Serializable pair of an activity name and its skip URL, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 房间里的活动入口
 */
@Data
public class ActionDialogInfo implements Serializable {
    private String actName;
    private String skipUrl;
}
