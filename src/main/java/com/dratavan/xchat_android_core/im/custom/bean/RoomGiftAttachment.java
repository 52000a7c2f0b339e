/*
 * Wraps a RoomGiftAllNotificaiton: the whole JSON payload maps onto it by field name, and packData
 * turns it back into the payload. There is no setter, so the notice is only set by parsing. The
 * caller picks both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RoomGiftAttachment extends CustomAttachment {
    private RoomGiftAllNotificaiton roomGiftAllNotificaiton;

    public RoomGiftAttachment(int first, int second) {
        super(first, second);
    }

    public RoomGiftAllNotificaiton getRoomGiftAllNotificaiton() {
        return roomGiftAllNotificaiton;
    }

    @Override
    protected void parseData(JSONObject data) {
        roomGiftAllNotificaiton = data.toJavaObject(RoomGiftAllNotificaiton.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(roomGiftAllNotificaiton);
    }
}
