/*
 * Attachment with no fields of its own, with type codes fixed to CUSTOM_MSG_FC_MSG and
 * CUSTOM_MSG_MOMENT_GIFT_SEND.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class MomentGiftSendAttachment extends CustomAttachment {

    public MomentGiftSendAttachment() {
        super(CUSTOM_MSG_FC_MSG, CUSTOM_MSG_MOMENT_GIFT_SEND);
    }
}
