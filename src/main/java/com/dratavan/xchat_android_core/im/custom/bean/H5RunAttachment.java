/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class H5RunAttachment extends CustomAttachment {

    public H5RunAttachment(int first, int second) {
        super(first, second);
    }
}
