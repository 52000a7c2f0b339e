/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class RedPacketAttachment extends CustomAttachment {

    public RedPacketAttachment(int first, int second) {
        super(first, second);
    }
}
