/*
 * Serializable description of a room as the server sends it: the owner and chat room ids, title,
 * type, appearance, password, texts, tag, online count and a set of mode and display switches. A
 * few fields are public, so they can be written directly as well as through Lombok's accessors.
 * GiftValueModel copies showGiftValue from a server reply into the current room's copy of this
 * object.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomInfo implements Serializable {
    /** 房主 uid */
    private long uid;
    /** 云信聊天室 id */
    private long roomId;
    public String title;
    /** 电台房 */
    public static final int ROOMTYPE_RADIO = 5;
    private int type;
    private String avatar;
    private String nick;
    private String userAvatar;
    private String roomPwd;
    private String roomDesc;
    private String introduction;
    private String roomTag;
    public int tagId;
    private String tagPict;
    public int onlineNum;
    private boolean valid;
    private boolean favorite;
    private boolean hasAnimationEffect;
    private boolean closeScreen;
    private boolean closeQuicklyReply;
    private boolean openKTV;
    /** 相亲模式 */
    private boolean openBlind;
    /** 麦位上显示礼物值 */
    private boolean showGiftValue;
    /** 房主离开模式 */
    private boolean leaveMode;
    private boolean giftRecordSwitch;
    private long cleanScreenTime;
    private String richGroup;
    private int audioQuality;
    private String welcomeContent;
    private String welcomeRobotName;
    private String welcomeRemark;
}
