package com.dratavan.xchat_android_core.user.event;

/**
 * 当前用户资料已补全
 */
public class CurrentUserInfoCompleteEvent {
}
