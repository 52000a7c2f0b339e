/*
 * Wraps one HMNoticeItem. Incoming data is rendered to JSON text and bound by Gson, while outgoing
 * data is serialised and reparsed by fastjson, so the item's field names must map the same way
 * under both libraries.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dratavan.xchat_android_core.home.HMNoticeItem;

public class HomeNotifyMsgAttachment extends CustomAttachment {
    private HMNoticeItem noticeItem;

    public HMNoticeItem getNoticeItem() {
        return noticeItem;
    }

    public void setNoticeItem(HMNoticeItem noticeItem) {
        this.noticeItem = noticeItem;
    }

    /**
     * Package-private, so only code in this package can create it.
     */
    HomeNotifyMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each call builds a new item that replaces any item set earlier.
        noticeItem = new Gson().fromJson(data.toJSONString(), HMNoticeItem.class);
    }

    @Override
    protected JSONObject packData() {
        return JSON.parseObject(JSON.toJSONString(noticeItem));
    }

    public HMNoticeItem getItem() {
        return this.noticeItem;
    }
}
