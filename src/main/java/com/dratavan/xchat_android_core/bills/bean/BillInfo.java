/*
 * One bill record with gem, diamond and gold amounts, a gift, a room and display text; Lombok adds
 * the accessors.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillInfo implements Serializable {
    private double gemNum;
    private long recordTime;
    private String showStr;
    private String giftName;
    private String roomTitle;
    private double diamondNum;
    private double goldNum;
    private int objType;
}
