/*
 * Carries a gift message whose content is an AllGiftInfo bean. It converts between the fastjson
 * objects of the attachment layer and that bean by going through a json string with Gson. The
 * parser builds it for two sub-types under the gift header. parseData fills allGiftInfo from
 * incoming content, and packData turns the bean back into an object for sending.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

public class AllGiftAttachment extends CustomAttachment {
    /**
     * Public, and not set by the constructor, so it stays null until parseData or setAllGiftInfo
     * assigns it.
     */
    public AllGiftInfo allGiftInfo ;

    public AllGiftAttachment(int first, int second) {
        super(first, second);
    }

    public AllGiftInfo getAllGiftInfo() {
        return allGiftInfo;
    }

    public void setAllGiftInfo(AllGiftInfo allGiftInfo) {
        this.allGiftInfo = allGiftInfo;
    }

    /**
     * Goes through a string: the fastjson object is serialised, handed to Gson's fromJson with
     * AllGiftInfo.class, and the result replaces allGiftInfo outright.
     */
    @Override
    protected void parseData(JSONObject data) {
        Gson gson = new Gson();
        String json = data.toJSONString();
        // Gson matches keys to fields by exact name, and an absent key leaves its field at the
        // default. For example, content without giftNum gives giftNum 0, and content without
        // sendNick gives null. A value that cannot be read as a number, such as text in roomUid,
        // makes fromJson throw.
        allGiftInfo = gson.fromJson(json,AllGiftInfo.class);
    }

    /**
     * The reverse of parseData: allGiftInfo goes through Gson's toJson to a string, which fastjson then
     * parses into the packed object.
     */
    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        String json = gson.toJson(allGiftInfo);
        return JSONObject.parseObject(json);
    }

    @Data
    @ToString
    public static class AllGiftInfo implements Serializable{
        public String giftUrl;
        public String sendNick;
        public String roomTitle;
        public String giftName;
        public String msg;
        public int giftNum;
        /**
         * The three ids are long, so values outside the int range survive the Gson round trip.
         * giftNum is an int and does not.
         */
        public long roomUid;
        public long sendUid;
        public long recvUid;

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRecvUid(long recvUid) {
            this.recvUid = recvUid;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public void setRoomUid(long roomUid) {
            this.roomUid = roomUid;
        }

        public void setSendNick(String sendNick) {
            this.sendNick = sendNick;
        }

        public void setSendUid(long sendUid) {
            this.sendUid = sendUid;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public String getMsg() {
            return msg;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public String getSendNick() {
            return sendNick;
        }

        public long getRecvUid() {
            return recvUid;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public long getRoomUid() {
            return roomUid;
        }

        public long getSendUid() {
            return sendUid;
        }
    }
}
