/*
 * A callback the home screen implements to receive the info of an exited room.
 */
package com.dratavan.cutesound.home.view;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * 首页: 听到退出房间的结果
 */
public interface HomeView {

    void onRoomExited(RoomInfo roomInfo);
}
