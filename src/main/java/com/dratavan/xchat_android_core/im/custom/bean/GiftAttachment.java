/*
 * Custom attachment whose JSON payload is the GiftReceiveInfo itself, with its fields at the top
 * level of the payload rather than under a key. GiftModel fills it for chat-room gift messages.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;

public class GiftAttachment extends CustomAttachment {
    private GiftReceiveInfo giftReceiveInfo;

    public GiftAttachment(int first, int second) {
        super(first, second);
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Maps the whole payload onto GiftReceiveInfo, so the payload's keys must match
        // GiftReceiveInfo's property names.
        giftReceiveInfo = data.toJavaObject(GiftReceiveInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // The cast holds because fastjson turns a bean into a JSONObject, and a null info yields
        // null.
        return (JSONObject) JSON.toJSON(giftReceiveInfo);
    }
}
