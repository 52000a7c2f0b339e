/*
 * Holds one BillInfo, with accessors made by Lombok.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillRecordItemInfo implements Serializable {
    private BillInfo billInfo;
}
