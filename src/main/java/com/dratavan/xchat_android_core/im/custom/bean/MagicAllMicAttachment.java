/*
 * Magic message whose type codes are fixed to CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC and
 * CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC. The whole JSON payload maps by field name onto one
 * MultiMagicReceivedInfo, and packData turns that object back into the payload.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;

public class MagicAllMicAttachment extends CustomAttachment {
    private MultiMagicReceivedInfo multiMagicReceivedInfo;

    public MagicAllMicAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC, CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC);
    }

    public MultiMagicReceivedInfo getMultiMagicReceivedInfo() {
        return multiMagicReceivedInfo;
    }

    public void setMultiMagicReceivedInfo(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        this.multiMagicReceivedInfo = multiMagicReceivedInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        multiMagicReceivedInfo = data.toJavaObject(MultiMagicReceivedInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // The cast relies on the bean converting to a JSON object rather than to an array or a
        // plain value.
        return (JSONObject) JSON.toJSON(multiMagicReceivedInfo);
    }
}
