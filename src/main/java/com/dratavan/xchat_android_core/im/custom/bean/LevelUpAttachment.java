/*
 * Carries a user's avatar, nick and levelLarge under keys with the same names. packData writes
 * exactly the three keys that parseData reads, so packed fields parse back unchanged. The caller
 * picks both type codes. type never enters the JSON, so a parsed copy starts with type 0.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * A level change of a user. type is set locally by the screen that queues the level-up dialog.
 */
public class LevelUpAttachment extends CustomAttachment {
    public String avatar;
    public String nick;
    public String levelLarge;
    private int type;

    public LevelUpAttachment(int first, int second) {
        super(first, second);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void parseData(JSONObject data) {
        avatar = data.getString("avatar");
        nick = data.getString("nick");
        levelLarge = data.getString("levelLarge");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("avatar", avatar);
        data.put("nick", nick);
        data.put("levelLarge", levelLarge);
        return data;
    }
}
