/*
 * Event wrapping one OrderGrabMsgBean. The reference is final, so each event keeps the bean it was
 * built with.
 */
package com.dratavan.xchat_android_core.im.event;

import com.dratavan.xchat_android_core.im.custom.OrderGrabMsgBean;

/**
 * 收到一条抢单消息
 */
public class OrderGrabMsgEven {

    private final OrderGrabMsgBean mOrderGrabMsgBean;

    public OrderGrabMsgEven(OrderGrabMsgBean orderGrabMsgBean) {
        mOrderGrabMsgBean = orderGrabMsgBean;
    }

    public OrderGrabMsgBean getmOrderGrabMsgBean() {
        return mOrderGrabMsgBean;
    }
}
