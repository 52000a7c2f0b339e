package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * A line on the room's public screen about a user: shared, followed, welcomed, or (27) what they said.
 * clicked is local: it marks a follow button already used and is not sent.
 */
public class RoomTipAttachment extends CustomAttachment {
    public long uid;
    public String nick;
    public String targetNick;
    public String welcome;
    public String content;
    public boolean clicked;

    public RoomTipAttachment(int first, int second) {
        super(first, second);
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        targetNick = data.getString("targetNick");
        welcome = data.getString("welcome");
        content = data.getString("content");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("targetNick", targetNick);
        data.put("welcome", welcome);
        data.put("content", content);
        return data;
    }
}
