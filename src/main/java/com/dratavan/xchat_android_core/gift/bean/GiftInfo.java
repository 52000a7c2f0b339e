package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GiftInfo implements Serializable {
    private int giftId;
    private String giftName;
    private String giftUrl;
    private long goldPrice;
    private int giftType;
    private int comboCount;
    private boolean hasEffect;
    /** 付款币种: 0 金币 */
    private int currency;
}
