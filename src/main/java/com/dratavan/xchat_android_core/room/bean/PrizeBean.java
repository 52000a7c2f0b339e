/*
 * Serializable holder of a nick, an avatar, a room title, a prize name, an image URL, a platform
 * value and an activity type code.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrizeBean implements Serializable {
    private String nick;
    private String avatar;
    private String roomTitle;
    private String prizeName;
    private String prizeImgUrl;
    private long platformValue;
    private int actType;
}
