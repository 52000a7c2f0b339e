package com.dratavan.xchat_android_core.im.custom.bean;

public class CarAttachment extends CustomAttachment {

    public CarAttachment(int first, int second) {
        super(first, second);
    }
}
