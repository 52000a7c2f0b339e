/*
 * Attachment with no fields of its own, always tagged with CUSTOM_ROOM_LEVEL and
 * CUSTOM_ROOM_GUEST_CARD.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class GuestCardAttachment extends CustomAttachment {

    public GuestCardAttachment() {
        super(CUSTOM_ROOM_LEVEL, CUSTOM_ROOM_GUEST_CARD);
    }
}
