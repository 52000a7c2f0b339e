/*
 * Attachment with no fields of its own, with type codes fixed to CUSTOM_MSG_ROOM_GIFT_VALUE and
 * CUSTOM_MSG_SUB_GIFT_VALUE_SYNC.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class RoomGiftValueAttachment extends CustomAttachment {

    public RoomGiftValueAttachment() {
        super(CUSTOM_MSG_ROOM_GIFT_VALUE, CUSTOM_MSG_SUB_GIFT_VALUE_SYNC);
    }
}
