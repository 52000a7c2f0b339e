/*
 * Serializable holder of a packet id, its type code and a nick; RoomInInfo carries a list of
 * these.
 */
package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 房间里待领的一个红包
 */
@Data
public class RedPacketInfoV3 implements Serializable {
    private long packetId;
    private int type;
    private String nick;
}
