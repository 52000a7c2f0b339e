/*
 * Fixes its header type pair in the constructor and uses fastjson to convert the post to and from
 * the data JSON.
 */
package com.dratavan.xchat_android_core.circle.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * A dynamic (circle post) shared to a friend.
 */
public class ShareCircleAttachment extends CustomAttachment {
    public MeCircleBean circleInfo;

    public ShareCircleAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_CIRCLE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Builds a new MeCircleBean from the JSON fields.
        circleInfo = data.toJavaObject(MeCircleBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(circleInfo);
    }
}
