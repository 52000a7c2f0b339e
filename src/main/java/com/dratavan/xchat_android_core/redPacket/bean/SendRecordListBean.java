/*
 * One sent red packet record: its time, its original amount, and status and type name strings
 * supplied by the server.
 */
package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SendRecordListBean implements Serializable {
    private long createTime;
    private long originAmount;
    private String status;
    private String typeName;
}
