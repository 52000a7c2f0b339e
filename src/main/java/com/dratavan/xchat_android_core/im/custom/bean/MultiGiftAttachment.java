/*
 * Gift message whose whole JSON payload maps by field name onto one GiftReceiveInfo, and packData
 * turns that object back into the payload. The caller picks both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;

public class MultiGiftAttachment extends CustomAttachment {
    private GiftReceiveInfo multiGiftReceiveInfo;

    public MultiGiftAttachment(int first, int second) {
        super(first, second);
    }

    public GiftReceiveInfo getMultiGiftReceiveInfo() {
        return multiGiftReceiveInfo;
    }

    public void setMultiGiftReceiveInfo(GiftReceiveInfo multiGiftReceiveInfo) {
        this.multiGiftReceiveInfo = multiGiftReceiveInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        multiGiftReceiveInfo = data.toJavaObject(GiftReceiveInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // The cast relies on the bean converting to a JSON object rather than to an array or a
        // plain value.
        return (JSONObject) JSON.toJSON(multiGiftReceiveInfo);
    }
}
