/*
 * Room box message carrying a nick and a prize name under keys with the same names. packData
 * writes exactly the keys that parseData reads, so the two round-trip. The caller picks both type
 * codes. Keys that are absent parse to null.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomBoxCritAttachment extends CustomAttachment {
    private String nick;
    private String prizeName;

    public RoomBoxCritAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        prizeName = data.getString("prizeName");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("prizeName", prizeName);
        return data;
    }
}
