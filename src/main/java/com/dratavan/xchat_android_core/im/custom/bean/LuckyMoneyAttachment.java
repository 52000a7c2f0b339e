/*
 * Attachment with no fields of its own, with type codes fixed to the lucky-money header and its
 * send sub type.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class LuckyMoneyAttachment extends CustomAttachment {

    public LuckyMoneyAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY, CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY);
    }
}
