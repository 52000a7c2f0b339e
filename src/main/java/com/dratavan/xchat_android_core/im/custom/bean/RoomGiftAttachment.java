package com.dratavan.xchat_android_core.im.custom.bean;

public class RoomGiftAttachment extends CustomAttachment {

    public RoomGiftAttachment(int first, int second) {
        super(first, second);
    }
}
