/*
 * The getter name isIsVip follows bean naming for a boolean field that is itself named isVip.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

/**
 * 用户的 VIP 状态
 */
public class VipInfo implements Serializable {
    private boolean isVip;

    public boolean isIsVip() {
        return isVip;
    }
}
