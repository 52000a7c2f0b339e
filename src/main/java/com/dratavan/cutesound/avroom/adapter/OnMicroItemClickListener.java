/*
 * Callbacks for taps on mic seats, each given the seat position; the member callback also receives
 * the ChatRoomMember on that seat.
 */
package com.dratavan.cutesound.avroom.adapter;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * 麦位点击: 空麦位, 麦上成员, 已锁的麦位
 */
public interface OnMicroItemClickListener {
    void onMicPositionClick(int pos);

    void onMicMemberClick(int pos, ChatRoomMember members);

    void onUnlockMicClick(int pos);
}
