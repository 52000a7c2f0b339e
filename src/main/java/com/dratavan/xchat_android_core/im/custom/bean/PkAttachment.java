/*
 * PK message whose first type code is always CUSTOM_CRIT_ROOM_PK; subclasses pick the second. The
 * whole JSON payload maps by field name onto one RoomPkInfo, and packData turns it back into the
 * payload.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.RoomPkInfo;

public class PkAttachment extends CustomAttachment {
    public RoomPkInfo roomPkInfo;

    public PkAttachment(int second) {
        super(CUSTOM_CRIT_ROOM_PK, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        roomPkInfo = data.toJavaObject(RoomPkInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(roomPkInfo);
    }
}
