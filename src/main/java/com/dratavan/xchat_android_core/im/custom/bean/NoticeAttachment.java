/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class NoticeAttachment extends CustomAttachment {

    public NoticeAttachment(int first, int second) {
        super(first, second);
    }
}
