/*
 * Room box prize message carrying the winner's uid, the box type, a list of PrizeBean and a
 * display level. packData writes each of these under a key named like its field, and parseData
 * reads the same keys back. The caller picks both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.PrizeBean;

import java.util.List;

public class RoomBoxPrizeAttachment extends CustomAttachment {
    private long uid;
    private List<PrizeBean> msgList;
    public int boxType;
    /**
     * Has a getter but no setter, so a locally built attachment packs a null level unless it was
     * filled by parsing.
     */
    private Level level;

    /** 中奖消息的等级: 通知在房间里停留多久 */
    public static class Level implements java.io.Serializable {
        /**
         * Filled from the level object's roomStaySeconds key when parseData reads "level".
         */
        private int roomStaySeconds;

        public int getRoomStaySeconds() {
            return roomStaySeconds;
        }

        public void setRoomStaySeconds(int roomStaySeconds) {
            this.roomStaySeconds = roomStaySeconds;
        }
    }

    public Level getLevel() {
        return level;
    }

    public RoomBoxPrizeAttachment(int first, int second) {
        super(first, second);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<PrizeBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<PrizeBean> msgList) {
        this.msgList = msgList;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLongValue and getIntValue turn missing keys into 0, so an absent uid or boxType reads
        // as 0.
        uid = data.getLongValue("uid");
        boxType = data.getIntValue("boxType");
        // msgList is fetched as JSON text and then parsed again into PrizeBean items.
        msgList = JSON.parseArray(data.getString("msgList"), PrizeBean.class);
        level = data.getObject("level", Level.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("boxType", boxType);
        data.put("msgList", JSON.toJSON(msgList));
        data.put("level", JSON.toJSON(level));
        return data;
    }
}
