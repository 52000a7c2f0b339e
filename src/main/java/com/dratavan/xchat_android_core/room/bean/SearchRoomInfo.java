/*
 * Serializable room uid, title and avatar, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 搜索到的房间
 */
@Data
public class SearchRoomInfo implements Serializable {
    private long uid;
    private String title;
    private String roomAvatar;
}
