/*
 * Attachment with no fields of its own; its first type code is always CUSTOM_ROOM_ACT and the
 * caller picks the second.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class RoomTurnTableAttachment extends CustomAttachment {

    public RoomTurnTableAttachment(int second) {
        super(CUSTOM_ROOM_ACT, second);
    }
}
