/*
 * Carries a numeric tid and a text content, reading both keys in parseData and writing the same
 * two keys in packData, so a payload round-trips through fromJson and toJson.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class FamilyQuitAttachment extends CustomAttachment {
    public long tid;
    public String content;

    public FamilyQuitAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        // fastjson's getLong returns a boxed Long. A missing "tid" yields null, unboxing it
        // throws, and fromJson catches that exception.
        tid = data.getLong("tid");
        content = data.getString("content");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("tid", tid);
        data.put("content", content);
        return data;
    }
}
