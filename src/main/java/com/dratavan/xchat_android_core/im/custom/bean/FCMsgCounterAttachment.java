/*
 * Custom attachment fixed to CUSTOM_MSG_FC_MSG with subtype CUSTOM_MSG_SUB_FC_MSG_COUNTER, and it
 * takes no arguments.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class FCMsgCounterAttachment extends CustomAttachment {

    public FCMsgCounterAttachment() {
        super(CUSTOM_MSG_FC_MSG, CUSTOM_MSG_SUB_FC_MSG_COUNTER);
    }
}
