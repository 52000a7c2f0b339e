/*
 * Serializable holder of a packet id, a nick and the room uid, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 全服红包: 从通知进房时带着
 */
@Data
public class RedPacketDetail implements Serializable {
    private long packetId;
    private String nick;
    private long roomUid;
}
