/*
 * Mutable request carrying an account string and an int position, both public fields set in the
 * constructor.
 */
package com.dratavan.xchat_android_core.room.bean;

/**
 * 请求弹出某人的资料卡
 */
public class ShowUserInfoDialog {
    public String acount;
    public int position;

    public ShowUserInfoDialog(String acount, int position) {
        this.acount = acount;
        this.position = position;
    }
}
