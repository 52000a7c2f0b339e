package com.dratavan.xchat_android_core.im.custom.bean;

public class BlindDateAttachment extends CustomAttachment {

    public BlindDateAttachment(int second) {
        super(CUSTOM_MSG_BLIND_DATE, second);
    }
}
