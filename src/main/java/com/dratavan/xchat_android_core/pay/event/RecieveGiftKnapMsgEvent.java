/*
 * Immutable event carrying a single int count, set once in the constructor and read through
 * getData.
 */
package com.dratavan.xchat_android_core.pay.event;

/**
 * 背包礼物送出了 data 个
 */
public class RecieveGiftKnapMsgEvent {
    private final int data;

    public RecieveGiftKnapMsgEvent(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
