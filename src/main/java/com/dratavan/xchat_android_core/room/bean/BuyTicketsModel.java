/*
 * One purchase tier: a key count, its price text, and a choose flag.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 购买钥匙的一档数量
 */
@Data
public class BuyTicketsModel {
    private boolean choose;
    private int num;
    private String money;
}
