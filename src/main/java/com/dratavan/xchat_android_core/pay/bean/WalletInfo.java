package com.dratavan.xchat_android_core.pay.bean;

/**
 * 钱包: 金币、钻石、元宝
 */
public class WalletInfo {
    public long uid;
    public double goldNum;
    public double diamondNum;
    public double redDiamondNum;

    public double getGoldNum() {
        return goldNum;
    }

    public double getRedDiamondNum() {
        return redDiamondNum;
    }

    /** 元宝余额, 不带小数 */
    public String getRedDiamond() {
        return String.valueOf((long) redDiamondNum);
    }
}
