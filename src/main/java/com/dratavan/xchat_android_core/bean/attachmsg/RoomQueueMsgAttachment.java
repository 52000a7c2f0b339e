/*
 * Custom chat attachment that carries two nicknames for a room notice; the type pair is passed to
 * the base class.
 */
package com.dratavan.xchat_android_core.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * A mic-queue or room-management notice: handleNick did it to targetNick.
 */
public class RoomQueueMsgAttachment extends CustomAttachment {
    public String handleNick;
    public String targetNick;

    public RoomQueueMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves its field null.
        handleNick = data.getString("handleNick");
        targetNick = data.getString("targetNick");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Uses the same keys that parseData reads, so a packed attachment parses back unchanged.
        data.put("handleNick", handleNick);
        data.put("targetNick", targetNick);
        return data;
    }
}
