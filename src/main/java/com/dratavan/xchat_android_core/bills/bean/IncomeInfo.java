/*
 * Withdrawal row data: the amounts are doubles and recordTime is a long, all with Lombok
 * accessors.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一笔提现: 用去的钻石与到账的钱
 */
@Data
public class IncomeInfo implements Serializable {
    private long recordTime;
    private double diamondNum;
    private double money;
    private String remark;
}
