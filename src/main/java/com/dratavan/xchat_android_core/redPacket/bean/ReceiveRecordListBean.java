/*
 * One received red packet record: the sender's nick and avatar, the amount received, a luckiest
 * flag and the time.
 */
package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReceiveRecordListBean implements Serializable {
    private String senderNick;
    private int receiveAmount;
    private String avatar;
    private boolean luckiest;
    private long createTime;
}
