/*
 * Serializable sign-in state holding SignInListBean entries; Lombok generates accessors, with
 * isCheckIn as the boolean's getter.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 签到状态: 各天奖励, 已领的天数, 今天是否已签
 */
@Data
public class SignInGetBean implements Serializable {
    private List<SignInListBean> checkInConfigs;
    private int receivedDay;
    private boolean checkIn;
}
