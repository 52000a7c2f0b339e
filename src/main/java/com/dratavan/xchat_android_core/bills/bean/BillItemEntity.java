/*
 * A list row whose type is fixed at construction; only the info and the group time can change
 * later.
 */
package com.dratavan.xchat_android_core.bills.bean;

/**
 * 账单列表的一行: time 是所在分组 (当天零点的毫秒数)
 */
public class BillItemEntity {
    public IncomeInfo mWithdrawInfo;
    public String time;
    private final int itemType;

    public BillItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
