/*
 * Saves the owner's room info to the server and reports the result to RoomSettingView.
 */
package com.dratavan.cutesound.avroom.presenter;

import android.annotation.SuppressLint;

import com.dratavan.cutesound.avroom.view.RoomSettingView;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.utils.codec.PasswordCodec;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

/**
 * 房间设置: 把房间信息存回服务端
 */
public class RoomSettingPresenter extends BaseMvpPresenter<RoomSettingView> {

    /** 房主按 roomInfo 的现值保存自己的房间 */
    @SuppressLint("CheckResult")
    public void updateRoomInfo(RoomInfo roomInfo) {
        // Every field is copied from roomInfo; the stored password is passed through
        // PasswordCodec.decode before it is sent. The saved RoomInfo goes to onRoomInfoSaved, or
        // the error message goes to onSaveFail. A null roomInfo throws before any request is made.
        RoomSettingModel.get().updateRoomInfo(roomInfo.getTitle(), roomInfo.getRoomDesc(), roomInfo.getIntroduction(),
                PasswordCodec.decode(roomInfo.getRoomPwd()), roomInfo.getRoomTag(), roomInfo.getTagId(), roomInfo.getUid(),
                null, roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality())
                .subscribe(saved -> {
                    if (getMvpView() != null) {
                        getMvpView().onRoomInfoSaved(saved);
                    }
                }, e -> {
                    if (getMvpView() != null) {
                        getMvpView().onSaveFail(e.getMessage());
                    }
                });
    }
}
