/*
 * Pairs one mic slot's state with the member on it, both held as public mutable fields.
 */
package com.dratavan.xchat_android_core.bean;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.io.Serializable;

/**
 * 麦序: 一个麦位和坐在上面的成员(空麦为 null)
 */
public class RoomQueueInfo implements Serializable {
    public RoomMicInfo mRoomMicInfo;
    public ChatRoomMember mChatRoomMember;
    /**
     * The constructor does not set it, so it stays 0 until assigned.
     */
    public int gender;

    public RoomQueueInfo(RoomMicInfo roomMicInfo, ChatRoomMember chatRoomMember) {
        mRoomMicInfo = roomMicInfo;
        mChatRoomMember = chatRoomMember;
    }
}
