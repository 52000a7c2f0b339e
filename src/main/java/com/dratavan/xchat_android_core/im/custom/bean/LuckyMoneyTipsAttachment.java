/*
 * Attachment with no fields of its own, with type codes fixed to the lucky-money header and its
 * receive sub type.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class LuckyMoneyTipsAttachment extends CustomAttachment {

    public LuckyMoneyTipsAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY, CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY);
    }
}
