/*
 * Stores the roller's nick and the list of result numbers in the JSON payload under "nick" and
 * "result". packData writes the same two keys that parseData reads, so a packed attachment parses
 * back to equal values.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The slot machine face: who rolled and the three symbols it stopped on.
 */
public class FaceGameRollAttachment extends CustomAttachment {
    private String nick;
    private List<Integer> result;

    public FaceGameRollAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public List<Integer> getResult() {
        return result;
    }

    public void setResult(List<Integer> result) {
        this.result = result;
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        // Parsed as Integer elements; the list holds however many numbers the sender wrote, since
        // nothing here limits the count.
        result = JSON.parseArray(data.getString("result"), Integer.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        // The list is put as it is, and fastjson writes it as a JSON array when the payload is
        // serialized.
        data.put("result", result);
        return data;
    }
}
