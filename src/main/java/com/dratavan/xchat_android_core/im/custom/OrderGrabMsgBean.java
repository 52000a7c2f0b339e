/*
 * Serializable record of sender details, an unRead flag and a createTime kept as a string; Lombok
 * generates accessors.
 */
package com.dratavan.xchat_android_core.im.custom;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderGrabMsgBean implements Serializable {
    private String nick;
    private boolean unRead;
    private String avatar;
    private String erbanNo;
    private int gender;
    private String createTime;
}
