/*
 * Shows one order-grab message as a single line of white text. The constructor builds the TextView
 * in code and adds it as the only child. setData replaces the text with the message's nick, or
 * clears it when given null.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.im.custom.OrderGrabMsgBean;

/**
 * 房间里的抢单通知条: 显示最新一条抢单消息
 */
public class OrderGrabMsgRoomNotiView extends FrameLayout {

    private final TextView text;
    private OrderGrabMsgBean data;

    public OrderGrabMsgRoomNotiView(Context context) {
        this(context, null);
    }

    public OrderGrabMsgRoomNotiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        addView(text);
    }

    public void setData(OrderGrabMsgBean data) {
        this.data = data;
        text.setText(data == null ? "" : data.getNick());
    }
}
