/*
 * Serializable data holder for one knockout roulette game state or step, filled by Gson from
 * server responses and attachment JSON, so every field name must match its JSON key. Participants,
 * alive users and eliminated users share the nested ParticipantUsersBean type, and RouletteModel
 * keys its participant map by each of those beans' uid. No value is checked on input. Lists stay
 * null when their key is absent from the JSON, and numbers left unset stay 0.
 */
package com.dratavan.xchat_android_core.room.roulette.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RouletteItemBean implements Serializable {

    private int action;//动作
    private int winTicket;//游戏胜利者的票数
    private int roundNum;//获胜者的轮数
    private long uid;//用户id
    private long userTicket;//用户剩余票数
    private int totalTicket;//总票数
    private int currentRound;                           //当前第几轮
    private int gameStatus;
    private int admissionTicket;                        //门票数
    private int resurrectionLimit;                        //复活次数
    /**
     * Held as an int, unlike uid and the long creatorUid query parameter in RouletteModel. A JSON
     * value above Integer.MAX_VALUE makes Gson fail to parse the whole bean.
     */
    private int creatorUid;                              //创建房间uid
    private int participantNumber;                         //参与总人数
    private int resurrectionTicket;                   //所需复活金额
    private int remainingTimes;                       //剩余复活次数
    /**
     * Kept as the raw string from the JSON; nothing here parses or checks its format.
     */
    private String expireTime;
    /**
     * RouletteModel.initAllPerson iterates this list to build its uid map, so it must be non-null
     * before that call.
     */
    private ArrayList<ParticipantUsersBean> participantUsers;
    /**
     * Also an int, so a room uid beyond int range fails Gson parsing the same way as creatorUid.
     */
    private int roomUid;                                //房间uid
    private String id;
    private String createTime;                          //创建时间
    private ArrayList<ParticipantUsersBean> aliveUsers;       //存活在线用户人员
    private ArrayList<ParticipantUsersBean> users;       //已经被淘汰人员

    //已兑换音浪
    public int getWinTicket() {
        return winTicket;
    }

    public void setWinTicket(int winTicket) {
        this.winTicket = winTicket;
    }

    //已进行的轮数
    public int getRoundNum() {
        return roundNum;
    }

    public void setRoundNum(int roundNum) {
        this.roundNum = roundNum;
    }

    //用户Uid
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    //动作
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    //用户音浪值
    public long getUserTicket() {
        return userTicket;
    }

    public void setUserTicket(long userTicket) {
        this.userTicket = userTicket;
    }

    //复活卡
    public int getResurrectionTicket() {
        return resurrectionTicket;
    }

    public void setResurrectionTicket(int resurrectionTicket) {
        this.resurrectionTicket = resurrectionTicket;
    }

    //剩余复活次数
    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    //id
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    //房间uid
    public int getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    //门票数
    public int getAdmissionTicket() {
        return admissionTicket;
    }

    public void setAdmissionTicket(int admissionTicket) {
        this.admissionTicket = admissionTicket;
    }

    //参与总人数
    public int getParticipantNumber() {
        return participantNumber;
    }

    public void setParticipantNumber(int participantNumber) {
        this.participantNumber = participantNumber;
    }

    //复活次数
    public int getResurrectionLimit() {
        return resurrectionLimit;
    }

    public void setResurrectionLimit(int resurrectionLimit) {
        this.resurrectionLimit = resurrectionLimit;
    }

    //游戏状态
    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    //当前的轮数
    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    //创建时间
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    //创建者uid
    public int getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(int creatorUid) {
        this.creatorUid = creatorUid;
    }

    //参与玩家列表
    public ArrayList<ParticipantUsersBean> getParticipantUsers() {
        return participantUsers;
    }

    public void setParticipantUsers(ArrayList<ParticipantUsersBean> participantUsers) {
        this.participantUsers = participantUsers;
    }

    //存活下来是人员
    public ArrayList<ParticipantUsersBean> getAliveUsers() {
        return aliveUsers;
    }

    public void setAliveUsers(ArrayList<ParticipantUsersBean> aliveUsers) {
        this.aliveUsers = aliveUsers;
    }

    //已经淘汰人员
    public ArrayList<ParticipantUsersBean> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<ParticipantUsersBean> users) {
        this.users = users;
    }

    /**
     * Returned as received; nothing here derives it from the user or win ticket counts.
     */
    public int getTotalTicket() {
        return totalTicket;
    }

    public void setTotalTicket(int totalTicket) {
        this.totalTicket = totalTicket;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * One user entry, used for participantUsers, aliveUsers and users. It implements Serializable
     * because Java serialization of the outer bean also serializes every element of its lists.
     */
    public static class ParticipantUsersBean implements Serializable {

        private long uid;

        private String nick;
        private String avatar;
        private long erbanNo;

        public long getUid() {
            return uid;
        }

        /**
         * Takes an int and widens it into the long field. Gson sets the field directly by
         * reflection, so uids beyond int range can arrive only through JSON, not through this
         * setter.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getErbanNo() {
            return erbanNo;
        }

        public void setErbanNo(long erbanNo) {
            this.erbanNo = erbanNo;
        }
    }
}
