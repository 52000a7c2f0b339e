/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class RoomInfoAttachment extends CustomAttachment {

    public RoomInfoAttachment(int first, int second) {
        super(first, second);
    }
}
