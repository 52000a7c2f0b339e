/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class NameplateAttachment extends CustomAttachment {

    public NameplateAttachment(int first, int second) {
        super(first, second);
    }
}
