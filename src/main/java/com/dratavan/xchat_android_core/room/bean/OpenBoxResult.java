/*
 * What BoxModel.openBox emits: the keys left, the gold balance and the list of prizes won.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.util.List;

import lombok.Data;

/**
 * 开宝箱结果
 */
@Data
public class OpenBoxResult {
    private int remainKeyNum;
    private double goldNum;
    private List<PrizeInfo> prizeItemList;
}
