/*
 * Magic message whose type codes are fixed to CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC and
 * CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC. The whole JSON payload maps by field name onto one
 * MagicReceivedInfo, and packData turns it back into the payload.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;

public class MagicAttachment extends CustomAttachment {
    private MagicReceivedInfo magicReceivedInfo;

    public MagicAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC, CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC);
    }

    public MagicReceivedInfo getMagicReceivedInfo() {
        return magicReceivedInfo;
    }

    public void setMagicReceivedInfo(MagicReceivedInfo magicReceivedInfo) {
        this.magicReceivedInfo = magicReceivedInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        magicReceivedInfo = data.toJavaObject(MagicReceivedInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // The cast relies on the bean converting to a JSON object.
        return (JSONObject) JSON.toJSON(magicReceivedInfo);
    }
}
