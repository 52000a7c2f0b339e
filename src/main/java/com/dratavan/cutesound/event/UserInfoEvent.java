/*
 * Event wrapping a UserInfo in a public field that receivers read directly. Nothing here checks
 * that field for null.
 */
package com.dratavan.cutesound.event;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * The signed-in user's info changed.
 */
public class UserInfoEvent {
    public UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
