/*
 * Immutable request holding only the account string, set in the constructor.
 */
package com.dratavan.xchat_android_core.room.bean;

/**
 * 把 account 抱上麦
 */
public class UpMic {
    public final String account;

    public UpMic(String account) {
        this.account = account;
    }
}
