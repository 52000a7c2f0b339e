/*
 * Plain serializable wallet holder whose public fields PayModel reads and edits directly; Lombok's
 * @Data adds accessors.
 */
package com.dratavan.xchat_android_core.pay.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 钱包: 金币、钻石、元宝、心愿券与碎片
 */
@Data
public class WalletInfo implements Serializable {
    public long uid;
    public double goldNum;
    public double diamondNum;
    public double redDiamondNum;
    /**
     * 元宝数的显示文字
     */
    public String redDiamond;
    public double ticketNum;
    public double shardNum;
}
