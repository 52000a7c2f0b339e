package com.dratavan.xchat_android_core.circle.bean;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class MeCircleBean implements Serializable {
    public boolean isMyCircle;
    public UserInfo me;
    private String text;
    private long commentCount;
    private long createAt;
    private long giftVal;
    private int isThumbsup;
    private String orderTag;
    private String receOrder;
    private long thumbsup;
    private long visits;
}
