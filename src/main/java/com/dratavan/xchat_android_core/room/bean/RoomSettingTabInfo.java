package com.dratavan.xchat_android_core.room.bean;

/**
 * 房间设置页的一个分类页签
 */
public class RoomSettingTabInfo {
}
