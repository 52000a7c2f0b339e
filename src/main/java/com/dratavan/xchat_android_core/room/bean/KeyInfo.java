/*
 * Returned by BoxModel's getKeyInfo and buyKey, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 宝箱钥匙信息
 */
@Data
public class KeyInfo {
    private int keyNum;
    private int keyPrice;
    private double goldNum;
    private int diamondBoxOpen;
}
