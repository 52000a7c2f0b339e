/*
 * Defines the base attachment for the app's custom IM messages. Each message is tagged by two
 * integer codes, first (主) and second (子), and the long list of constants gives the values those
 * codes take. Incoming JSON reaches a subclass through fromJson, which skips null input and
 * catches parse errors before calling the overridable parseData. Outgoing JSON comes from toJson,
 * which hands first, second and the subclass's packData result to CustomAttachParser.packData. A
 * subclass therefore overrides parseData and packData as a matched pair, using the same keys both
 * ways, so its payload survives a round trip.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dratavan.xchat_android_core.noble.NobleInfo;

/**
 * <p> 自定义消息基类。 </p>
 */
public class CustomAttachment implements MsgAttachment {

    /**
     * 1 xxx  系统消息
     * 上麦抢麦消息（11x）
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_AUCTION = 1;
    /**
     * 公屏消息   （2 xxx）
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_ROOM_TIP = 2;
    /**
     * 礼物     (3xxx)
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_GIFT = 3;
    /**
     * 账户相关更新
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_ACCOUNT = 5;
    /**
     * 修改直播间自动开播（房间是否关闭）的通知消息类型
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI = 6;
    /**
     * Most sub-type values here repeat a header value's digits with one more digit added. For
     * example, CUSTOM_H5RUN_SWITCH (882) is 88 followed by 2, and CUSTOM_CARD_GIFT (890) is 89
     * followed by 0.
     */
    public static final int CUSTOM_H5RUN = 88;
    public static final int CUSTOM_CARD = 89;
    /**
     * 超级转盘: its second types are the room events 151–156 that SuperRouletteMasterDialog reacts to.
     */
    public static final int CUSTOM_MSG_ROULETTE = 90;
    /**
     * The consecutive values 585 to 587 share their leading digits 58 with
     * CUSTOM_MSG_HOME_MSG_NOTIFY and its 581 to 583 values, so a switch on second that uses both
     * groups must keep every case label distinct.
     */
    public static final int CUSTOM_FAMILY_EXIT = 585;
    public static final int CUSTOM_FAMILY_ADD = 586;
    public static final int CUSTOM_FAMILY_DISBAND = 587;
    /**
     * CUSTOM_MESS_SUB_CAR_EXPIRE (151) and CUSTOM_MESS_SUB_CAR_ENTER_ROOM (159) further down both
     * begin with this value's digits, 15.
     */
    public static final int CUSTOM_MESS_HEAD_CAR = 15;//座驾消息
    public static final int CUSTOM_H5RUN_SWITCH = 882;
    public static final int CUSTOM_CARD_GIFT = 890;
    /**
     * 发送魔法表情
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC = 161;
    /**
     * 161 and 162 are CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC (16) with one digit appended.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC = 162;
    /**
     * CUSTOM_ROOM_ACT_TURN_TABLE through CUSTOM_ROOM_ACT_CRIT_ROOM_OVER (481 to 486) carry 48 as
     * their leading digits.
     */
    public static final int CUSTOM_ROOM_ACT = 48;//这个是房间活动的
    public static final int CUSTOM_MSG_HEADER_TYPE_LOTTERY = 13;
    public static final int CUSTOM_MSG_SUB_TYPE_NOTI_LOTTERY = 131;
    /**
     * The value 23 is also CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ROBOT_WELCOME, and Java rejects duplicate
     * case labels, so one switch cannot name both constants.
     */
    public static final int CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG = 23;//通用的系统消息
    public static final int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_TEXT = 231;//只是像聊天消息那样的文本
    public static final int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_APPROVAL = 232;//这个有权限选择
    /**
     * The value 24 is also CUSTOM_ROOM_ATTENTION, and the level-up values 241 to 245 below begin
     * with these same digits.
     */
    public static final int CUSTOM_MSG_LEVEL_UP = 24;//等级变化消息
    /**
     * 踢出房间广播
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM = 181;
    /**
     * 加黑广播
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK = 182;//加黑

    //================================= 开红包 ================================

    public static final int CUSTOM_MSG_SEND_RED_PACKET = 501;
    public static final int CUSTOM_MSG_RECEIVE_RED_PACKET = 502;

    //================================= 分享给个人 ================================

    public static final int CUSTOM_MSG_SHARE_ROOM = 221;
    public static final int CUSTOM_MSG_SHARE_FAMILY = 222;
    public static final int CUSTOM_MSG_SHARE_TEAM = 223;
    public static final int CUSTOM_MSG_SHARE_VOICE = 224;
    public static final int CUSTOM_MSG_SHARE_CIRCLE = 225;


    /**
     * The value 28 is also CUSTOM_ROOM_FAVORITES_ROOM; the chat-hall sub-types 281 to 284 begin
     * with 28.
     */
    public static final int CUSTOM_MSG_PUBLIC_CHAT_HALL = 28;//公聊大厅消息
    public static final int CUSTOM_MSG_SYSTEM_TOAST = 47;
    /**
     * 461 and 462 are 46 with one digit appended.
     */
    public static final int CUSTOM_MSG_ROOM_NOTIFY = 46;
    public static final int CUSTOM_MSG_ROOM_NOTIFY_MSG = 461;
    public static final int CUSTOM_MSG_ROOM_NOTIFY_ALLAPP = 462;
    public static final int CUSTOM_MSG_EXPER_LEVEL_UP = 241;//经验等级升级
    public static final int CUSTOM_MSG_CHARM_LEVEL_UP = 242;//魅力等级升级
    public static final int CUSTOM_MSG_WEALTH_LEVEL_UP = 243;//财富等级升级
    public static final int CUSTOM_MSG_GUEST_CARD_LEVEL_UP = 244;//贵宾卡等级升级
    public static final int CUSTOM_MSG_MEDAL = 245;//徽章
    /**
     * The values 141 through 149, spread over this list, all begin with 14. This includes
     * CUSTOM_MSG_HEADER_TYPE_NOBLE_END (144) and CUSTOM_MSG_HEADER_TYPE_GOOD_NUMBER_INACTIVE
     * (147), whose names say HEADER.
     */
    public static final int CUSTOM_MESS_HEAD_NOBLE = 14;//贵族
    public static final int CUSTOM_MESS_SUB_ROOM_WELCOME = 141;//进入房间欢迎消息
    public static final int CUSTOM_MESS_SUB_OPENNOBLE = 142;//开通贵族
    public static final int CUSTOM_MESS_SUB_RENEWNOBLE = 143;//续费贵族
    //==================================直播间礼物相关===============================

    public static final int CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC = 16;//发送魔法表情
    /**
     * 17 is the prefix of CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING (171) and of 172 to 174, while 18
     * prefixes the 181 and 182 broadcasts and 19 prefixes 191.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING = 17;//上帝狩猎
    public static final int CUSTOM_MSG_HEADER_TYPE_KICK_MIC = 18;//踢下麦
    public static final int CUSTOM_MSG_MONSTER_AWARD = 19;//上帝奖励消息
    public static final int CUSTOM_MSG_MONSTER_AWARD_MSG = 191;
    /**
     * 21 is shared with CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM, and 211 and 212 below begin with
     * it.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY = 21;//红包

    /**
     * 201 to 203 are 20 with one digit appended.
     */
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO = 20;//房间信息更新
    /**
     * 房管修改房间通知消息
     */
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT = 201;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO = 202;
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN = 203;
    public static final int CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING = 171;

    /**
     * 游戏开始或结束或被击中的广播
     */
    public static final int CUSTOM_NOTI_SUB_GAME_END = 172;
    public static final int CUSTOM_NOTI_SUB_GAME_RESULT = 173;
    public static final int CUSTOM_NOTI_SUB_GAME_ATTACK = 174;

    //==================================直播间房间提示消息===============================
    public static final int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ATTENTION_ROOM_OWNER = 22;//房间关注房主提示
    /**
     * 21 and 22 here repeat CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY (21) and
     * CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP (22), so these tips must be kept apart from those codes
     * by which field they are compared against.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM = 21;//分享房间提示

    /**
     * 23 equals CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG, and 26 equals CUSTOM_MSG_BOX.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ROBOT_WELCOME = 23;//机器人欢迎提示
    public static final int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_WELCOME_REMARK = 26;//马甲进入房间欢迎语感谢提示
    //==================================红包的消息===============================
    /**
     * 收到红包或者发出去红包之后的第一条广播
     */
    public static final int CUSTOM_MSG_SUB_TYPE_PACKET_FIRST = 111;//发红包
    /**
     * 212 is declared before 211, so the numeric order of this pair differs from their order in
     * the file.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY = 212;//领取红包

    public static final int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY = 211;//发出红包（自己）

    /**
     * 11 is also CUSTOM_MSG_SUB_TYPE_AUCTION_START, and CUSTOM_MSG_SUB_TYPE_PACKET_FIRST (111)
     * begins with it.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_PACKET = 11;
    public static final int CUSTOM_MSG_HEADER_TYPE_NOTICE = 10;
    /**
     * 81 and 82 are 8 with one digit appended, although their names say HEADER_TYPE; 91 and 92
     * extend 9 the same way.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE = 8;
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE = 81;
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK = 82;
    public static final int CUSTOM_MSG_HEADER_TYPE_FACE = 9;
    public static final int CUSTOM_MSG_SUB_TYPE_FACE_SEND = 91;
    public static final int CUSTOM_MSG_SUB_TYPE_FACE_GAME_ROLL = 92;



    /**
     * 多倍礼物---连击1314
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT = 12;
    /**
     * 121 to 123 are 12 with one digit appended; 12 is also CUSTOM_MSG_SUB_TYPE_AUCTION_FINISH.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT = 121;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MULTI_GIFT = 122;
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT_COMBO = 123;

    /**
     * 上麦抢麦
     */
    public static final int CUSTOM_MSG_SUB_TYPE_AUCTION_START = 11;
    /**
     * 11 to 13 are CUSTOM_MSG_HEADER_TYPE_AUCTION (1) with one digit appended, which makes 11 and
     * 12 numerically equal to the packet and multi-gift headers.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_AUCTION_FINISH = 12;
    public static final int CUSTOM_MSG_SUB_TYPE_AUCTION_UPDATE = 13;
    /**
     * 发送礼物
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_GIFT = 31;
    /**
     * 火箭消息全服消息
     */
    public static final int CUSTOM_MSG_ALL_SERVICE_GIFT = 32;
    /**
     * 幸运礼物全服消息
     */
    public static final int CUSTOM_MSG_SUB_LUCKY_GIFT = 33;
    /**
     * 连线礼物消息
     */
    public static final int CUSTOM_MESS_GIFT_ALL = 34;
    public static final int CUSTOM_MESS_GIFT_COMBO = 36;
    public static final int CUSTOM_MESS_GIFT_MESSAGE = 37;
    //=====================================矿石消息多倍消息==========================
    public static final int CUSTOM_MSG_BOX = 26;
    /**
     * 261 to 269 extend CUSTOM_MSG_BOX (26). CUSTOM_MSG_SUB_BOX_GET_SPECIAL_GIFT (270) continues
     * the count past 269 instead of keeping 26 as its leading digits.
     */
    public static final int CUSTOM_MSG_SUB_BOX_ME = 261;
    public static final int CUSTOM_MSG_SUB_BOX_IN_ROOM = 262;

    /**
     * 全服
     */
    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM = 263;
    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY = 264;
    public static final int CUSTOM_MSG_SUB_BOX_ALL_GIFT = 265;
    public static final int CUSTOM_MSG_SUB_BOX_SEND_GIFT = 266;
    /**
     * 全服
     */
    public static final int CUSTOM_MSG_SUB_BOX_CRIT_ACT_START = 267;
    public static final int CUSTOM_MSG_SUB_BOX_CRIT_ACT_END = 268;
    public static final int CUSTOM_MSG_SUB_BOX_CRIT_ACT_WIN = 269;
    /**
     * 特殊的推送，表示告诉后台你把礼物领了
     */
    public static final int CUSTOM_MSG_SUB_BOX_GET_SPECIAL_GIFT = 270;

    /**
     * 25 is also CUSTOM_ROOM_ATTENTION_ROOM; 251 to 254 begin with it.
     */
    public static final int CUSTOM_MSG_DRAGON_BAR = 25;//龙珠推送
    public static final int CUSTOM_MSG_DRAGON_BAR_START = 251;
    public static final int CUSTOM_MSG_DRAGON_BAR_END = 252;
    public static final int CUSTOM_MSG_DRAGON_BAR_CANCEL = 253;
    public static final int CUSTOM_MSG_DRAGON_BAR_RUNAWAY = 254;

    //=====================================KTV===================
    public static final int CUSTOM_MSG_KTV = 27;
    /**
     * 271 to 279 extend 27 by one digit. After 279 the count continues as 27 followed by two
     * digits, so CUSTOM_MSG_SUB_KTV_FINISH is 2710, that is 27 then 10, and CLOSE and OPEN are
     * 2711 and 2712.
     */
    public static final int CUSTOM_MSG_SUB_KTV_ADD = 271;
    public static final int CUSTOM_MSG_SUB_KTV_DELETE = 272;
    public static final int CUSTOM_MSG_SUB_KTV_DELETE_USER_ALL = 273;
    public static final int CUSTOM_MSG_SUB_KTV_SWITCH_NO_SEND = 274;
    public static final int CUSTOM_MSG_SUB_KTV_TOP = 275;
    public static final int CUSTOM_MSG_SUB_KTV_END = 276;
    public static final int CUSTOM_MSG_SUB_KTV_STOP = 277;
    public static final int CUSTOM_MSG_SUB_KTV_CONTINUE = 278;
    public static final int CUSTOM_MSG_SUB_KTV_SWITCH = 279;
    public static final int CUSTOM_MSG_SUB_KTV_FINISH = 2710;
    public static final int CUSTOM_MSG_SUB_KTV_CLOSE = 2711;
    public static final int CUSTOM_MSG_SUB_KTV_OPEN = 2712;
    //==================================公聊大厅全服消息======================================
    /**
     * 公线聊中的什么全服礼物，文字
     */
    public static final int CUSTOM_ROOM__AIT = 27;
    /**
     * CUSTOM_ROOM__AIT above has the same value 27 as CUSTOM_MSG_KTV, while 281 to 284 begin with
     * 28.
     */
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GIFT = 281;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT = 282;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_FULL_SCREEN = 283;
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME = 284;

    /**
     * 专属房的消息
     */
    public static final int CUSTOM_ROOM_ATTENTION = 24;//关注公告
    /**
     * 24, 25 and 28 here equal CUSTOM_MSG_LEVEL_UP, CUSTOM_MSG_DRAGON_BAR and
     * CUSTOM_MSG_PUBLIC_CHAT_HALL, so none of these pairs can share one switch.
     */
    public static final int CUSTOM_ROOM_ATTENTION_ROOM = 25;//专属房
    public static final int CUSTOM_ROOM_FAVORITES_ROOM = 28;//收藏房间
    /**
     * 队列麦序
     */
    public static final int CUSTOM_MSG_QUEUING_MIC = 30;
    /**
     * 301 to 307 are CUSTOM_MSG_QUEUING_MIC (30) with one digit appended.
     */
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_NON_EMPTY = 301;//队列麦序台不为空
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_EMPTY = 302;//队列麦序台为空
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_MODE_OPEN = 303;//队列麦序打开
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_MODE_CLOSE = 304;//队列麦序关闭
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_OPEN = 305;//自由上麦打开
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_CLOSE = 306;//自由上麦关闭
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_UP_MIC = 307;//用户上麦
    /**
     * 停留消息
     */
    public static final int CUSTOM_MSG_LEAVE_MODE = 43;
    public static final int CUSTOM_MSG_LEAVE_MODE_NOTICE = 431;
    /**
     * 391 begins with 39, as do 392, 393, 395 and 396 further down; 431 extends 43 the same way.
     */
    public static final int CUSTOM_MSG_FC_MSG = 39;
    public static final int CUSTOM_MSG_SUB_FC_MSG_COUNTER = 391;

    /**
     * 收费房礼物时长
     */
    public static final int CUSTOM_MSG_ROOM_GIFT_VALUE = 42;
    /**
     * 收费房礼物时长
     */
    public static final int CUSTOM_MSG_SUB_GIFT_VALUE_SYNC = 421;
    /**
     * These 14x values sit alongside CUSTOM_MESS_HEAD_NOBLE's 141 to 143, and 151 and 159 begin
     * with CUSTOM_MESS_HEAD_CAR (15).
     */
    public static final int CUSTOM_MESS_SUB_RECOM_ROOM = 149;//系统推荐房间
    public static final int CUSTOM_MESS_SUB_ROOM_INCOME = 148;//成为最近新晋房间
    public static final int CUSTOM_MESS_SUB_CAR_EXPIRE = 151;//座驾即将过期
    public static final int CUSTOM_MESS_SUB_HADEXPIRE = 145;//座驾已过期
    public static final int CUSTOM_MESS_SUB_GOODNUM_OK = 146;//购买靓号成功
    public static final int CUSTOM_MSG_HEADER_TYPE_NOBLE_END = 144;//贵族过期
    public static final int CUSTOM_MESS_SUB_CAR_ENTER_ROOM = 159;//座驾进入房间
    public static final int CUSTOM_MSG_HEADER_TYPE_GOOD_NUMBER_INACTIVE = 147;//靓号失效

    /**
     * 相亲相爱一家人房间状态
     */
    public static final int CUSTOM_MSG_BLIND_DATE_END = 451;//相亲相爱一家人房间结束

    /**
     * 转盘和水晶抽奖结束
     * 水晶抽奖开始
     * 水晶抽奖倒计时
     */
    public static final int CUSTOM_ROOM_ACT_TURN_TABLE = 481;
    /**
     * 481 to 486 extend CUSTOM_ROOM_ACT (48).
     */
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_NOTICE = 482;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_OPEN = 483;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_EGG = 484;
    public static final int CUSTOM_ROOM_ACT_COUNT_DOWN_TURN_TABLE = 485;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_OVER = 486;
    /**
     * 491 extends 49, and 511 to 514 extend CUSTOM_CRIT_ROOM_PK (51).
     */
    public static final int CUSTOM_CRIT_ROOM_NOTICE = 49;
    public static final int CUSTOM_CRIT_ROOM_NOTICE_FULL_NOTIFY = 491;
    public static final int CUSTOM_CRIT_ROOM_PK = 51;
    public static final int CUSTOM_CRIT_ROOM_PK_END = 511;
    public static final int CUSTOM_CRIT_ROOM_PK_START = 512;
    public static final int CUSTOM_CRIT_ROOM_PK_EXEPTION = 513;
    public static final int CUSTOM_CRIT_ROOM_PK_VOTE = 514;
    /**
     * 送礼物发红包
     */
    public static final int CUSTOM_MSG_RED_PACKET = 50;
    /**
     * 全服礼物特效
     */
    public static final int CUSTOM_MSG_EFT = 60;
    /**
     * 接受全服传奇礼物
     */
    public static final int CUSTOM_MSG_RECEIVE_EFT = 601;
    /**
     * 381 to 383 extend 38.
     */
    public static final int CUSTOM_MSG_HEADER_SYSTEM_MSG_MS_COMMUNITY = 38;//猫咪社区
    public static final int CUSTOM_MSG_SUB_TYPE_SYSTEM_MSG_MS_COMMUNITY_WORKS = 381;//作品
    public static final int CUSTOM_MSG_SUB_TYPE_SYSTEM_MSG_MS_COMMUNITY_TOPIC = 382;//话题
    public static final int CUSTOM_MSG_SUB_TYPE_SYSTEM_MSG_MS_COMMUNITY_H5 = 383;//跳转H5

    /**
     * 圈子 动态 点赞， 送礼物
     */
    public static final int CUSTOM_MSG_SUB_CIRCLE_THUMP = 392;
    public static final int CUSTOM_MSG_MOMENT_AUDIT_PASS = 393;
    public static final int CUSTOM_MSG_MOMENT_GIFT_SEND = 395;
    public static final int CUSTOM_MSG_MOMENT_COMMENT = 396;

    /**
     * 猫粮的活动
     */
    public static final int CUSTOM_MSG_FORTUNE_CAT = 44;//招财猫
    /**
     * 441 to 444 extend CUSTOM_MSG_FORTUNE_CAT (44).
     */
    public static final int CUSTOM_MSG_SUB_BOX_CAT_ACT_START = 441;//活动开始;
    public static final int CUSTOM_MSG_SUB_BOX_CAT_ACT_END = 442;//活动结束;
    public static final int CUSTOM_MSG_SUB_BOX_CAT_ACT_WIN = 443;//全服接奖;
    public static final int CUSTOM_MSG_SUB_BOX_CAT_NOTIFY = 444;//全服通知;
    /**
     * CUSTOM_MSG_BLIND_DATE_END (451) begins with this value, 45.
     */
    public static final int CUSTOM_MSG_BLIND_DATE = 45;//连麦消息

    /**
     * 首页
     */
    public static final int CUSTOM_MSG_HOME_PERSON = 52;//首页点击头像，进入个人主页时，推送动态内容
    /**
     * 521 and 522 extend 52.
     */
    public static final int CUSTOM_MSG_HOME_PERSON_DIYNAMIC = 521;//动态
    public static final int CUSTOM_MSG_HOME_PERSON_GANG_UP = 522;//开黑
    /**
     * 房间等级 勋章
     */
    public static final int CUSTOM_ROOM_LEVEL = 53;
    /**
     * 541 to 543 extend 54. 531, 532, 534 and 535 extend CUSTOM_ROOM_LEVEL (53), with 533 skipped.
     */
    public static final int CUSTOM_ROOM_NAMEPLATE = 54;
    /**
     * 礼包赠送和领取：
     */
    public static final int CUSTOM_MSG_GIFT_PACKAGE = 55;
    /**
     * 551 extends 55.
     */
    public static final int CUSTOM_MSG_GIFT_PACKAGE_MSG = 551;
    /**
     * 勋章赠送和领取：
     */
    public static final int CUSTOM_ROOM_NAMEPLATE_GIVE_SEND = 541;
    public static final int CUSTOM_ROOM_NAMEPLATE_GIVE_RECEIVE = 542;
    public static final int CUSTOM_ROOM_NAMEPLATE_GIVE_NEW_USER = 543;
    /**
     * 升等级：
     */
    public static final int CUSTOM_ROOM_CHARM_UPGRADE = 531;
    public static final int CUSTOM_ROOM_EXPER_UPGRADE = 532;
    public static final int CUSTOM_ROOM_WEALTH_UPGRADE = 534;
    public static final int CUSTOM_ROOM_GUEST_CARD = 535;
    /**
     * The share values 221 to 225 begin with 22, and 22 is also
     * CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ATTENTION_ROOM_OWNER.
     */
    public static final int CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP = 22;
    /**
     * 581 to 583 extend 58, and 591 extends CUSTOM_GUARD (59).
     */
    public static final int CUSTOM_MSG_HOME_MSG_NOTIFY = 58;
    public static final int CUSTOM_MSG_SYS_NOTIFICATION = 581;
    public static final int CUSTOM_MSG_RECOMMEND_TOPIC = 582;
    public static final int CUSTOM_MSG_RECOMMEND_NOTIFICATION = 583;
    public static final int CUSTOM_GUARD = 59;
    public static final int CUSTOM_GUARD_OUT_TIME_MSG = 591;
    protected NobleInfo mNobleInfo;
    /**
     * 第一个int数字
     */
    protected int first = 0;
    /**
     * 第二个int数字
     */
    protected int second = 0;
    /**
     * 数据内容
     */
    protected JSONObject data;

    /**
     * Leaves first and second at 0 and data null, so toJson emits 0 for both codes unless the
     * setters run first.
     */
    public CustomAttachment() {
    }

    /**
     * 构造方法
     * 把第一第二个int放进去
     *
     * @param first  主
     * @param second 子
     */
    public CustomAttachment(int first, int second) {
        // No range check is made, so any int, including 0 or a negative, is stored as given.
        this.first = first;
        this.second = second;
    }

    /**
     * 获取第一个int数
     *
     * @return 第一个int数
     */
    public int getFirst() {
        return first;
    }

    /**
     * 设置第一个int数
     *
     * @param first
     */
    public void setFirst(int first) {
        // toJson reads first on every call, so changing it here changes the code in the next JSON
        // produced.
        this.first = first;
    }

    /**
     * 获取第二个int数
     *
     * @return 第二个int数
     */
    public int getSecond() {
        return second;
    }

    /**
     * 设置第二个int数
     *
     * @param second
     */
    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * data is set only through setData; fromJson, toJson and the default parseData and packData
     * neither read nor assign this field.
     */
    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * A null argument is ignored silently, so parseData implementations may assume data is
     * non-null.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            try {
                // Any exception thrown by a subclass parser is caught below. Fields assigned
                // before the failure keep their new values, and the others keep their old ones.
                parseData(data);
            } catch (Exception e) {
                // The raw JSON text and the exception are logged together; the caller receives no
                // signal that parsing failed.
                LogUtil.e("解析消息出错" + data.toJSONString() + e.toString());
            }
        }
    }

    /**
     * The boolean argument is not read here. The output depends only on first, second and what
     * packData returns at call time.
     */
    @Override
    public String toJson(boolean b) {
        return CustomAttachParser.packData(first, second, packData());
    }

    /**
     * 只解析data
     *
     * @param data
     */
    protected void parseData(JSONObject data) {

    }

    /**
     * The base class supplies no payload, so toJson passes null as the data unless a subclass
     * overrides this method.
     */
    protected JSONObject packData() {
        return null;
    }

    /**
     * Returns null by default; subclasses may override it to supply an array payload.
     */
    protected JSONArray packArray() {
        return null;
    }


}
