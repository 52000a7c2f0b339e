/*
 * Serializable holder of three avatar lists, one for each board; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 娱乐榜单前几名的头像: 财富榜, 魅力榜, 房间榜
 */
@Data
public class FunRoomRank implements Serializable {
    private List<String> krypton;
    private List<String> vigour;
    private List<String> room;
}
