/*
 * Three fields with Lombok accessors; fail stays false until it is set.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一笔钻石提现的审核记录
 */
@Data
public class DiamondWdItem implements Serializable {
    private boolean fail;
    private String remark;
    private String statusStr;
}
