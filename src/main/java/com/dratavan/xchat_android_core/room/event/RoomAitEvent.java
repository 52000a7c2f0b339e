/*
 * Immutable event with an account string and a content string, both fixed in the constructor and
 * exposed only through getters.
 */
package com.dratavan.xchat_android_core.room.event;

/**
 * 公屏 @ 某人: 被 @ 的账号与输入框要放的文字
 */
public class RoomAitEvent {
    private final String account;
    private final String content;

    public RoomAitEvent(String account, String content) {
        this.account = account;
        this.content = content;
    }

    public String getAccount() {
        return account;
    }

    public String getContent() {
        return content;
    }
}
