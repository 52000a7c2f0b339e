/*
 * Serializable gift description used for the catalogue, lucky and backpack lists; GiftModel
 * matches entries on giftId and giftType, and Lombok generates the accessors.
 */
package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GiftInfo implements Serializable {
    /**
     * Key for GiftModel's lookups, where the first match in a list wins.
     */
    private int giftId;
    private String giftName;
    private String giftUrl;
    private long goldPrice;
    private int giftType;
    private int comboCount;
    /** 背包里或开宝箱所得的个数 */
    private int giftNum;
    /** 背包里的个数 */
    private int count;
    private String instruction;
    private String instructionUrl;
    private String tagDesc;
    private String tagSecondDesc;
    private String tagSkipUrl;
    private boolean hasEffect;
    /** 特效动画地址 */
    private String vggUrl;
    /** 特效是否全屏播放 */
    private boolean fullScreen;
    /** 付款币种: 0 金币 */
    private int currency;
}
