/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class RoomBoxGiftAttachment extends CustomAttachment {

    public RoomBoxGiftAttachment(int first, int second) {
        super(first, second);
    }
}
