/*
 * In-app share message with type codes fixed to the share header and CUSTOM_MSG_SHARE_VOICE. Its
 * only payload is the title, which packData writes and parseData reads under the same "title" key.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class InAppSharingVoiceAttachment extends CustomAttachment {
    /** 分享的房间的标题 */
    public String title;

    public InAppSharingVoiceAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_VOICE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing "title" key leaves title null.
        title = data.getString("title");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        return data;
    }
}
