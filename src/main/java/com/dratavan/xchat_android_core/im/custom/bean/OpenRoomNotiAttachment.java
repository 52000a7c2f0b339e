/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class OpenRoomNotiAttachment extends CustomAttachment {

    public OpenRoomNotiAttachment(int first, int second) {
        super(first, second);
    }
}
