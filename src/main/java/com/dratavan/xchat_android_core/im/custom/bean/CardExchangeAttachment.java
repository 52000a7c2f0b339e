/*
 * Custom attachment carrying one msg string, read from and written to its JSON payload under the
 * key "msg".
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CardExchangeAttachment extends CustomAttachment {
    public String msg;

    public CardExchangeAttachment(int first, int second, String data) {
        super(first, second);
        // Parses the JSON text before passing it to setData; null text is passed on as null rather
        // than parsed.
        setData(data == null ? null : JSON.parseObject(data));
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = data.getString("msg");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        return data;
    }
}
