package com.dratavan.cutesound.bills.event;

/**
 * 账单页选了日期: tabIndex 是哪一页, time 是那天的毫秒数
 */
public class DateInfoEvent {
    public int tabIndex;
    public long time;
}
