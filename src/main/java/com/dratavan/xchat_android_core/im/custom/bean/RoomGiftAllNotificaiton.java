/*
 * Lombok data bean for a gift notice sent to the whole server. RoomGiftAttachment fills it by
 * matching JSON keys to these field names, so renaming a field changes what gets parsed.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 全服大礼物通知: 在哪个房间, 谁送谁, 送了什么
 */
@Data
public class RoomGiftAllNotificaiton implements Serializable {
    private long roomUid;
    private String sendUserNick;
    private String sendUserAvatar;
    private String recvUserNick;
    private String recvUserAvatar;
    private String giftName;
    private String giftUrl;
    private int giftNum;
}
