package com.dratavan.xchat_android_core.im.custom.bean;

public class PkVoteAttachment extends CustomAttachment {

    public PkVoteAttachment() {
        super(CUSTOM_CRIT_ROOM_PK, CUSTOM_CRIT_ROOM_PK_VOTE);
    }
}
