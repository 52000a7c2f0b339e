/*
 * A multi-type list entry: getItemType returns the type given at construction, which a multi-item
 * adapter uses to pick the row layout. getRoomList returns the room list as it was passed in,
 * without copying it.
 */
package com.dratavan.cutesound.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;

import java.util.List;

/**
 * 推荐房间的一段: 1 一个大位置, 2 两个位置
 */
public class HomeRoomSection implements MultiItemEntity {
    private final int itemType;
    private final List<FunRoomInfo> roomList;

    public HomeRoomSection(int itemType, List<FunRoomInfo> roomList) {
        this.itemType = itemType;
        this.roomList = roomList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<FunRoomInfo> getRoomList() {
        return roomList;
    }
}
