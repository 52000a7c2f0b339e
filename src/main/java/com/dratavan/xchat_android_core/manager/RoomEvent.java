/*
 * Mutable event carried on IMNetEaseManager's room and gift subjects. The int code picks the kind,
 * and each producer fills only the payload that kind needs, leaving the rest null, zero or
 * Integer.MIN_VALUE. Setters return this, so an event is built and emitted in one chained
 * expression, for example new RoomEvent().setEvent(PK_END).setChatRoomMessage(message).
 */
package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftAllNotificaiton;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteItemBean;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * 房间事件: 进房, 离房, 上下麦, 麦位状态, 房间信息更新, 收到消息...
 */
public class RoomEvent {
    /**
     * Events are told apart only by these values, which are neither contiguous nor ordered
     * (PK_VOTE is 811, GIFT_ALL_NOTICE is 301). A new code must therefore differ from every
     * existing one.
     */
    public static final int ENTER_ROOM = 1;
    public static final int KICK_OUT_ROOM = 2;
    public static final int KICK_DOWN_MIC = 4;
    public static final int UP_MIC = 5;
    public static final int DOWN_MIC = 6;
    public static final int MIC_STATE_CHANGE = 7;
    /** 有人上了麦: 麦位与底栏跟着刷新 */
    public static final int MIC_QUEUE_CHANGE = 9;
    public static final int ROOM_MANAGER_REMOVE = 8;
    public static final int ROOM_INFO_UPDATE = 10;
    public static final int ROOM_EXIT = 12;
    /** 单人礼物, 全麦礼物: 播礼物特效 */
    public static final int RECEIVE_GIFT_MSG = 34;
    public static final int RECEIVE_MULTI_GIFT_MSG = 35;
    /** 别的房间送了大礼物: 全服通知 */
    public static final int GIFT_ALL_NOTICE = 301;
    /** 有人进房: 贵宾欢迎条 */
    public static final int MEMBER_IN_WELCOME = 30;
    public static final int CAR_ENTER_ROOM = 33;
    /** 麦上礼物值变了 */
    public static final int GIFT_VALUE_SYNC = 70;
    public static final int GUEST_CARD = 87;
    public static final int CARD_EXCHANGE = 89;
    /** 宝箱中奖通知 */
    public static final int BOX_PRIZE_NOTICE = 49;
    /** 房间 PK: 开始, 结果, 取消, 投票 */
    public static final int PK_START = 79;
    public static final int PK_END = 80;
    public static final int PK_CANCEL = 81;
    public static final int PK_VOTE = 811;

    /**
     * Defaults to 0, which no constant uses, so an event built without setEvent matches no code.
     */
    private int event;
    /**
     * Integer.MIN_VALUE marks that no position was set, so it can be told apart from seat 0.
     */
    private int micPosition = Integer.MIN_VALUE;
    private String account;
    private int posState;
    private ChatRoomKickOutEvent reason;
    private ChatRoomMessage chatRoomMessage;
    private GiftReceiveInfo giftReceiveInfo;
    /**
     * Has the same type as giftReceiveInfo but is a separate slot. The manager fills it only for
     * RECEIVE_MULTI_GIFT_MSG, and fills giftReceiveInfo for RECEIVE_GIFT_MSG.
     */
    private GiftReceiveInfo multiGiftReceiveInfo;
    private MagicReceivedInfo magicReceivedInfo;
    private MultiMagicReceivedInfo multiMagicReceivedInfo;
    private CustomAttachment customAttachment;
    private RoomGiftAllNotificaiton roomGiftAllNotification;
    private RouletteItemBean roulette;
    /** 进房座驾消息 */
    public CarAttachment mRoomCarMsgAttachment;
    private List<GiftReceiveInfo> multiLuckyGiftReceiveInfos;
    /**
     * Public with no setter, so it is assigned after construction and cannot be part of a setter
     * chain.
     */
    public RoomQueueInfo roomQueueInfo;

    public int getEvent() {
        return event;
    }

    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    public int getMicPosition() {
        return micPosition;
    }

    /**
     * Leaving it unset keeps Integer.MIN_VALUE for events that concern no seat.
     */
    public RoomEvent setMicPosition(int micPosition) {
        this.micPosition = micPosition;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public int getPosState() {
        return posState;
    }

    public RoomEvent setPosState(int posState) {
        this.posState = posState;
        return this;
    }

    /**
     * Set together with KICK_OUT_ROOM by IMNetEaseManager.noticeKickOutChatMember, and null for
     * other kinds.
     */
    public ChatRoomKickOutEvent getReason() {
        return reason;
    }

    public RoomEvent setReason(ChatRoomKickOutEvent reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Null for kinds whose producer does not set it. CAR_ENTER_ROOM carries mRoomCarMsgAttachment
     * instead, and GIFT_ALL_NOTICE carries only the notification.
     */
    public ChatRoomMessage getChatRoomMessage() {
        return chatRoomMessage;
    }

    public RoomEvent setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
        this.chatRoomMessage = chatRoomMessage;
        return this;
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public RoomEvent setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
        return this;
    }

    public GiftReceiveInfo getMultiGiftReceiveInfo() {
        return multiGiftReceiveInfo;
    }

    public RoomEvent setMultiGiftReceiveInfo(GiftReceiveInfo multiGiftReceiveInfo) {
        this.multiGiftReceiveInfo = multiGiftReceiveInfo;
        return this;
    }

    public List<GiftReceiveInfo> getMultiLuckyGiftReceiveInfos() {
        return multiLuckyGiftReceiveInfos;
    }

    public RoomEvent setMultiLuckyGiftReceiveInfos(List<GiftReceiveInfo> multiLuckyGiftReceiveInfos) {
        this.multiLuckyGiftReceiveInfos = multiLuckyGiftReceiveInfos;
        return this;
    }

    public MagicReceivedInfo getMagicReceivedInfo() {
        return magicReceivedInfo;
    }

    public RoomEvent setMagicReceivedInfo(MagicReceivedInfo magicReceivedInfo) {
        this.magicReceivedInfo = magicReceivedInfo;
        return this;
    }

    public MultiMagicReceivedInfo getMultiMagicReceivedInfo() {
        return multiMagicReceivedInfo;
    }

    public RoomEvent setMultiMagicReceivedInfo(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        this.multiMagicReceivedInfo = multiMagicReceivedInfo;
        return this;
    }

    public CustomAttachment getCustomAttachment() {
        return customAttachment;
    }

    public RoomEvent setCustomAttachment(CustomAttachment customAttachment) {
        this.customAttachment = customAttachment;
        return this;
    }

    /**
     * Filled only for GIFT_ALL_NOTICE events, which travel on the gift subject.
     */
    public RoomGiftAllNotificaiton getRoomGiftAllNotification() {
        return roomGiftAllNotification;
    }

    public RoomEvent setRoomGiftAllNotification(RoomGiftAllNotificaiton roomGiftAllNotification) {
        this.roomGiftAllNotification = roomGiftAllNotification;
        return this;
    }

    /**
     * Set for roulette events, whose code is the attachment sub-type rather than one of the
     * constants above.
     */
    public RouletteItemBean getRoulette() {
        return roulette;
    }

    public RoomEvent setRoulette(RouletteItemBean roulette) {
        this.roulette = roulette;
        return this;
    }
}
