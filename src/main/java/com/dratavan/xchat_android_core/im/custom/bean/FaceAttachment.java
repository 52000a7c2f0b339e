/*
 * Custom attachment carrying a list of FaceReceiveInfo, kept in the JSON payload as an array under
 * "faceReceiveInfos"; packData and parseData use the same key, so each undoes the other.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;

import java.util.List;

public class FaceAttachment extends CustomAttachment {
    private List<FaceReceiveInfo> faceReceiveInfos;

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public void setFaceReceiveInfos(List<FaceReceiveInfo> faceReceiveInfos) {
        this.faceReceiveInfos = faceReceiveInfos;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Takes the array back as text and parses it into FaceReceiveInfo elements; a missing key
        // leaves the list null.
        faceReceiveInfos = JSON.parseArray(data.getString("faceReceiveInfos"), FaceReceiveInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // JSON.toJSON turns the list into a JSON array, so the payload nests real JSON rather than
        // a quoted string.
        data.put("faceReceiveInfos", JSON.toJSON(faceReceiveInfos));
        return data;
    }
}
