/*
 * Day keys are strings, so callers must parse them to get the millisecond value.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 一页账单: 每个 map 以当天零点的毫秒数为键, 值是那天的记录
 */
@Data
public class IncomeListInfo implements Serializable {
    private List<Map<String, List<IncomeInfo>>> billList;
}
