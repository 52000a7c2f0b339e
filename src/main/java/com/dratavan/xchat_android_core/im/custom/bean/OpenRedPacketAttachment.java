/*
 * Notice that a red packet was opened, with type codes fixed to CUSTOM_MSG_RED_PACKET and
 * CUSTOM_MSG_RECEIVE_RED_PACKET. nick and goldNum travel under keys with the same names.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class OpenRedPacketAttachment extends CustomAttachment {
    public String nick;
    public long goldNum;

    public OpenRedPacketAttachment() {
        super(CUSTOM_MSG_RED_PACKET, CUSTOM_MSG_RECEIVE_RED_PACKET);
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        // getLongValue gives 0 when goldNum is absent, so a missing amount reads as zero.
        goldNum = data.getLongValue("goldNum");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("goldNum", goldNum);
        return data;
    }
}
