/*
 * Attachment with no fields of its own, tagged with the two type codes the caller passes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class GuardAttachment extends CustomAttachment {

    public GuardAttachment(int first, int second) {
        super(first, second);
    }
}
