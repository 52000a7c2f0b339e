/*
 * Serializable sign-in reply holding that day's SignInListBean and a loginDay value.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 签到结果: 领到的那一天的奖励
 */
@Data
public class SignInSetBean implements Serializable {
    private SignInListBean checkInConfig;
    private int loginDay;
}
