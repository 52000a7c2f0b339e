/*
 * Event that carries another user's fetched UserInfo to subscribers. The data is final and is not
 * checked for null.
 */
package com.dratavan.xchat_android_core.user.event;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * 取到了别的用户的资料
 */
public class OtherUserInfoEvent {
    private final UserInfo data;

    public OtherUserInfoEvent(UserInfo data) {
        this.data = data;
    }

    public UserInfo getData() {
        return data;
    }
}
