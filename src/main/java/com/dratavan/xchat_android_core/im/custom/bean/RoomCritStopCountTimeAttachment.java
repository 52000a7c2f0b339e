/*
 * Attachment with no fields of its own; its first type code is always CUSTOM_ROOM_ACT and the
 * caller picks the second.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class RoomCritStopCountTimeAttachment extends CustomAttachment {

    public RoomCritStopCountTimeAttachment(int second) {
        super(CUSTOM_ROOM_ACT, second);
    }
}
