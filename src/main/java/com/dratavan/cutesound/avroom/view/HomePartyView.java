/*
 * Callbacks the room main screen gives HomePartyPresenter: seat dialogs and redraws, room-info
 * changes, chat send results and a set of room dialogs. The presenter calls only some of them,
 * each after checking that the view is attached.
 */
package com.dratavan.cutesound.avroom.view;

import android.util.SparseArray;

import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.widget.MenuOption;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * 房间主界面: 麦位, 公屏与房内弹框
 */
public interface HomePartyView {

    SparseArray<MenuOption> createMicButtonItems(int position, ChatRoomMember roomMember, RoomInfo roomInfo);

    void showMicMemberDialog(int position, boolean isMySelf, ChatRoomMember member, RoomInfo roomInfo, RoomMicInfo roomMicInfo);

    void onKickDownMic();

    /**
     * HomePartyPresenter passes the current user's uid as targetUid.
     */
    void showMicOperateDialog(RoomMicInfo roomMicInfo, int micPosition, long targetUid);

    void notifyMicroChanged();

    void showRankDialog();

    void showRoomIntroDialog();

    void showLoveRankDialog(long uid, String roomUid);

    void onRoomInfoChanged(RoomInfo roomInfo);

    void onChangeMic(int micPosition, String account, boolean isClearOldMic, RoomInfo roomInfo);

    void onSendTextSuccess();

    /**
     * Called by the presenter for a tap on a free, unlocked seat by a user who is neither owner
     * nor admin.
     */
    void requestUpMic(int position, String account, boolean isMySelf);

    void showGuardianDialog();

    void showEmbraceOnMicTip();

    void showConfirmUpMicDialog(int pos, String account, boolean isClearOldMic);
}
