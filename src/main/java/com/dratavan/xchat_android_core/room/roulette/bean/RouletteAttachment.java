/*
 * Custom IM attachment whose payload is one RouletteItemBean. parseData turns the fastjson object
 * into a string and lets Gson map it onto the bean, and packData does the reverse.
 * RouletteItemBean's field names are therefore the JSON keys in both directions.
 */
package com.dratavan.xchat_android_core.room.roulette.bean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * 轮盘
 */
public class RouletteAttachment extends CustomAttachment {
    public RouletteItemBean rouletteItemBean;

    public RouletteAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The base class handles the data first; the bean is then built from the same whole JSON
        // object.
        super.parseData(data);
        Gson gson = new Gson();
        rouletteItemBean = gson.fromJson(data.toJSONString(), RouletteItemBean.class);
    }

    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        String body = gson.toJson(rouletteItemBean);
        return JSONObject.parseObject(body);
    }

    @Override
    public String toJson(boolean send) {
        return super.toJson(send);
    }
}
