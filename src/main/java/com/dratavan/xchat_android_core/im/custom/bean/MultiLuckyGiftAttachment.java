/*
 * Lucky-gift message holding a list of GiftReceiveInfo. Unlike the single-bean attachments, the
 * list is not the payload itself but sits under a "giftList" key, which packData writes and
 * parseData reads. The caller picks both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;

import java.util.List;

public class MultiLuckyGiftAttachment extends CustomAttachment {
    private List<GiftReceiveInfo> multiLuckyGiftReceiveInfos;

    public MultiLuckyGiftAttachment(int first, int second) {
        super(first, second);
    }

    public List<GiftReceiveInfo> getMultiLuckyGiftReceiveInfos() {
        return multiLuckyGiftReceiveInfos;
    }

    public void setMultiLuckyGiftReceiveInfos(List<GiftReceiveInfo> multiLuckyGiftReceiveInfos) {
        this.multiLuckyGiftReceiveInfos = multiLuckyGiftReceiveInfos;
    }

    @Override
    protected void parseData(JSONObject data) {
        // giftList is fetched as JSON text and then parsed again into GiftReceiveInfo items.
        multiLuckyGiftReceiveInfos = JSON.parseArray(data.getString("giftList"), GiftReceiveInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("giftList", JSON.toJSON(multiLuckyGiftReceiveInfos));
        return data;
    }
}
