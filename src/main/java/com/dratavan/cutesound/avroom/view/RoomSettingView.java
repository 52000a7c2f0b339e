/*
 * Callbacks for loading, saving and updating room settings. RoomSettingPresenter uses
 * onRoomInfoSaved and onSaveFail.
 */
package com.dratavan.cutesound.avroom.view;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;

import java.util.List;

/**
 * 房间设置的结果回调
 */
public interface RoomSettingView {

    void onRoomSettingLoaded();

    void onRoomSettingFail(String error);

    void onRoomTabsLoaded(List<RoomSettingTabInfo> tabInfoList);

    void onRoomSettingSaved();

    /**
     * Receives the RoomInfo the server returns after the save.
     */
    void onRoomInfoSaved(RoomInfo roomInfo);

    void onSaveFail(String error);

    void onRoomSettingUpdated();

    void onUpdateFail(String error);

    void onLoadFail(String error);
}
