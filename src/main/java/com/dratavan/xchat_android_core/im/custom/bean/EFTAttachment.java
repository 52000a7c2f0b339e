/*
 * Custom attachment that adds nothing of its own; both codes come from the caller.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class EFTAttachment extends CustomAttachment {

    public EFTAttachment(int first, int second) {
        super(first, second);
    }
}
