/*
 * Fixes the PK message's second type code to CUSTOM_CRIT_ROOM_PK_VOTE.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

/**
 * 有人投了票: 带着 PK 投票后的各队分数
 */
public class PkVoteAttachment extends PkAttachment {

    public PkVoteAttachment() {
        super(CUSTOM_CRIT_ROOM_PK_VOTE);
    }
}
