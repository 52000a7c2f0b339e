package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一个麦位的状态: 位置, 是否锁麦, 是否闭麦
 */
@Data
public class RoomMicInfo implements Serializable {
    private int position;
    private boolean micLock;
    private boolean micMute;
    /** 麦上用户的 uid, 空麦为 0 */
    private long uid;
    private boolean vip;
}
