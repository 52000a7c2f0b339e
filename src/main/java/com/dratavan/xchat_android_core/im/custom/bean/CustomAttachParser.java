/*
 * Turns the json of a custom instant message into a typed attachment, and builds that json for
 * outgoing messages. parse reads the integer keys first and second and picks a CustomAttachment
 * subclass through a switch on first, with a nested check on second. Only after the object exists
 * does it hand the data object to the attachment's fromJson. packData writes the same first,
 * second and data layout that parse reads, so its output can be fed back through parse. Apart from
 * the log tag the class holds no state, so both methods depend only on their arguments.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.circle.bean.ShareCircleAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteAttachment;
import com.dratavan.xchat_android_library.utils.log.c;

/**
 * <p> 自定义消息解析器，该类负责将json解析出具体的跟不同的customAttach </p>
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String TAG = "CustomAttachParser";

    @Override
    public MsgAttachment parse(String json) {
        c.e(TAG,json);
        // Stays null when first or second matches no branch, and that null is what parse returns.
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            //获取一级和二级类型
            int first = object.getInteger("first");
            int second = object.getInteger("second");

            // Branches differ in how they treat second. Some ignore it and pass it through, some
            // narrow it with a nested switch, and some pass fixed constants to the constructor
            // instead of the values read from the json.
            switch (first) {
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_AUCTION:
                    attachment = new AuctionAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP:
                    attachment = new RoomTipAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT:
                    // Under the gift header, the default case catches every sub-type not listed,
                    // so any second here yields an attachment.
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_ALL_SERVICE_GIFT:
                            attachment = new RoomGiftAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MESS_GIFT_ALL:
                        case CustomAttachment.CUSTOM_MESS_GIFT_MESSAGE:
                            attachment = new AllGiftAttachment(first,second);
                            break;
                        default:
                            attachment = new GiftAttachment(first, second);
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI:
                    attachment = new OpenRoomNotiAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE:
                    attachment = new RoomQueueMsgAttachment(first,second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FACE:
                    // Unlike the gift header, there is no default case here, so an unlisted second
                    // leaves attachment null and parse returns null.
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_FACE_SEND:
                            attachment = new FaceAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_FACE_GAME_ROLL:
                            attachment = new FaceGameRollAttachment(first, second);
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_NOTICE: // 聊天室通知消息
                    attachment = new NoticeAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PACKET: // 红包消息
                    attachment = new RedPacketAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT:
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT:
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT_COMBO:
                            attachment = new MultiGiftAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MULTI_GIFT:
                            attachment = new MultiLuckyGiftAttachment(first, second);
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LOTTERY:   //幸运抽奖
                    attachment = new LotteryAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MESS_HEAD_NOBLE:    //贵族
                    attachment = new NobleAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MESS_HEAD_CAR: // 座驾信息
                    attachment = new CarAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC: // 魔法表情
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC:
                            // The magic attachments are built without the type pair, so first and
                            // second from the json are not passed to them.
                            attachment = new MagicAttachment();
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC:
                            attachment = new MagicAllMicAttachment();
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC:
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM:
                            // Both kick sub-types reuse the class of the queue header, but pass
                            // the kick-mic constants rather than the values read.
                            attachment = new RoomQueueMsgAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK:
                            attachment = new RoomQueueMsgAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK);
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_MONSTER_AWARD:
                    if (second == CustomAttachment.CUSTOM_MSG_MONSTER_AWARD_MSG) {
                        attachment = new MonsterAwardAttachment();
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO:
                    if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT) {
                        // Any second other than the gift sub-type falls to the audio variant. For
                        // example, an unknown second under this header still produces an
                        // attachment built with CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO.
                        attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT);
                    } else {
                        attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO);
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY:
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY:
                            attachment = new LuckyMoneyAttachment();
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY:
                            attachment = new LuckyMoneyTipsAttachment();
                            break;
                        default:
                            break;
                    }
                    break;
                // The sub-types under this literal header are named for sharing a room, family,
                // team, voice or circle. Any other second leaves attachment null.
                case 22:
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SHARE_ROOM:
                            attachment = new RoomInfoAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SHARE_FAMILY:
                            attachment = new InAppSharingFamilyAttachment();
                            break;
                        case CustomAttachment.CUSTOM_MSG_SHARE_TEAM:
                            attachment = new InAppSharingTeamAttachment();
                            break;
                        case CustomAttachment.CUSTOM_MSG_SHARE_VOICE:
                            attachment = new InAppSharingVoiceAttachment();
                            break;
                        case CustomAttachment.CUSTOM_MSG_SHARE_CIRCLE:
                            attachment = new ShareCircleAttachment();
                            break;
                        default:
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG: // 系统通知
                    // Only second is passed to this constructor.
                    attachment = new SysMsgAttachment(second);
                    break;
                case CustomAttachment.CUSTOM_MSG_LEVEL_UP: // 等级消息
                    attachment = new LevelUpAttachment(CustomAttachment.CUSTOM_MSG_LEVEL_UP, second);
                    break;
                case 25:
                    // Builds the same class as the face-send sub-type, but with first fixed at 25
                    // and second passed through unchanged.
                    attachment = new FaceAttachment(25, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_BOX:
                    // The default case builds the same class as the special-gift sub-type, so
                    // every second under the box header yields an attachment. The send-gift
                    // sub-type reuses MultiGiftAttachment from the multi-gift header.
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_GIFT:
                            attachment = new RoomBoxGiftAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_BOX_SEND_GIFT:
                            attachment = new MultiGiftAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_BOX_CRIT_ACT_START:
                        case CustomAttachment.CUSTOM_MSG_SUB_BOX_CRIT_ACT_END:
                        case CustomAttachment.CUSTOM_MSG_SUB_BOX_CRIT_ACT_WIN:
                            attachment = new RoomBoxCritAttachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_BOX_GET_SPECIAL_GIFT:
                            attachment = new RoomBoxPrizeAttachment(first, second);
                            break;
                        default:
                            attachment = new RoomBoxPrizeAttachment(first, second);
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_KTV:
                    attachment = new MusicInfoAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL:
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GIFT:
                            // Reuses GiftAttachment from the gift header, but with the chat-hall
                            // header and sub-type constants as its pair.
                            attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL, CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GIFT);
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT: // 解析@好友消息
                            attachment = new AitFriendsAttachment();
                            break;
                        case CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME: // 有人@我的消息
                            attachment = new AitMeAttachment();
                            break;
                        default:
                            break;
                    }
                    break;
                case 38:
                    // Only 381, 382 and 383 are matched. Any other second under 38 returns null.
                    switch (second) {
                        case 381:
                            attachment = new SysMsgMengShengCommunityAttachment(first, second);
                            break;
                        case 382:
                            attachment = new SysMsgMengShengTopicAttachment(first, second);
                            break;
                        case 383:
                            attachment = new SysMsgMengShengH5Attachment(first, second);
                            break;
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_FC_MSG:
                    // Seconds 393, 395 and 396 get their own classes. Every other second, for
                    // example 394, becomes an FCMsgCounterAttachment, so this header never leaves
                    // attachment null.
                    if (second == 393) {
                        attachment = new MomentAuditPassAttachment();
                    } else if (second == 395) {
                        attachment = new MomentGiftSendAttachment();
                    } else if (second == 396) {
                        attachment = new MomentCommentAttachment();
                    } else {
                        attachment = new FCMsgCounterAttachment();
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_ROOM_GIFT_VALUE:
                    if (second == CustomAttachment.CUSTOM_MSG_SUB_GIFT_VALUE_SYNC) {
                        attachment = new RoomGiftValueAttachment();
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_LEAVE_MODE:
                    if (second == CustomAttachment.CUSTOM_MSG_LEAVE_MODE_NOTICE) {
                        attachment = new LeaveModeAttachment();
                    }
                    break;
                case 44:
                    switch (second) {
                        // The three sub-types share one class, which receives only second and
                        // keeps the distinction between them.
                        case 441:
                        case 442:
                        case 443:
                            attachment = new BoxCatActAttachment(second);
                            break;
                    }
                    break;
                case 45:
                    if (second == CustomAttachment.CUSTOM_MSG_BLIND_DATE_END) {
                        attachment = new BlindDateAttachment(second);
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_ROOM_NOTIFY:
                    attachment = new RoomSysMsgAttachment(first, second);
                    break;
                case CustomAttachment.CUSTOM_ROOM_ACT:
                    switch (second) {
                        // The literal sub-types 485, and 483 and 484, are grouped with the named
                        // turn-table and crit-notice constants. 486 gets its own class, and any
                        // other second leaves attachment null.
                        case CustomAttachment.CUSTOM_ROOM_ACT_TURN_TABLE:
                        case 485:
                            attachment = new RoomTurnTableAttachment(second);
                            break;
                        case CustomAttachment.CUSTOM_ROOM_ACT_CRIT_ROOM_NOTICE:
                        case 483:
                        case 484:
                            attachment = new RoomCritAttachment(second);
                            break;
                        case 486:
                            attachment = new RoomCritStopCountTimeAttachment(second);
                            break;
                        default:
                            break;
                    }
                    break;
                case 50:
                    switch (second) {
                        case CustomAttachment.CUSTOM_MSG_SEND_RED_PACKET:
                            attachment = new RedPacket3Attachment(first, second);
                            break;
                        case CustomAttachment.CUSTOM_MSG_RECEIVE_RED_PACKET:
                            attachment = new OpenRedPacketAttachment();
                            break;
                    }
                    break;
                case 51:
                    // 514 builds a vote attachment. Every other second goes to PkAttachment with
                    // only second passed, for example 511 gives PkAttachment(511).
                    if (second == 514) {
                        attachment = new PkVoteAttachment();
                    } else {
                        attachment = new PkAttachment(second);
                    }
                    break;
                case 52:
                    switch (second) {
                        case 521:
                            attachment = new HomeDynamicAttachment();
                            break;
                        case 522:
                            attachment = new HomeGangUpAttachment();
                            break;
                    }
                    break;
                case 53:
                    // Apart from 535, this header shares LevelUpAttachment with the level-up
                    // header, but with first fixed at 53.
                    if (second == 535) {
                        attachment = new GuestCardAttachment();
                    } else {
                        attachment = new LevelUpAttachment(53, second);
                    }
                    break;
                case 54:
                    attachment = new NameplateAttachment(54, second);
                    break;
                case 55:
                    attachment = new GiftPackageAttachment(55, second);
                    break;
                case 58:
                    // The exit and disband sub-types become FamilyQuitAttachment, and every other
                    // second under 58 falls to HomeNotifyMsgAttachment.
                    if (second == CustomAttachment.CUSTOM_FAMILY_EXIT || second == CustomAttachment.CUSTOM_FAMILY_DISBAND) {
                        attachment = new FamilyQuitAttachment(first, second);
                    } else {
                        attachment = new HomeNotifyMsgAttachment(first, second);
                    }
                    break;
                case 59:
                    attachment = new GuardAttachment(first, second);
                    break;
                case 60:
                    attachment = new EFTAttachment(first,second);
                    break;
                case CustomAttachment.CUSTOM_H5RUN:
                    if (second == CustomAttachment.CUSTOM_H5RUN_SWITCH) {
                        attachment = new H5RunAttachment(CustomAttachment.CUSTOM_H5RUN, CustomAttachment.CUSTOM_H5RUN_SWITCH);
                    }
                    break;
                case CustomAttachment.CUSTOM_CARD:
                    if (second == CustomAttachment.CUSTOM_CARD_GIFT) {
                        // This is the only constructor that also receives the data value as a
                        // string, read with getString. The same content is handed again as an
                        // object to fromJson below.
                        attachment = new CardExchangeAttachment(CustomAttachment.CUSTOM_CARD, CustomAttachment.CUSTOM_CARD_GIFT, object.getString("data"));
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_ROULETTE:
                    attachment = new RouletteAttachment(first, second);
                    break;
                default:
                    // An unknown first is only logged. attachment stays null, so the data step
                    // below is skipped and parse returns null.
                    LogUtil.e("未知MsgAttachment,请检查是否在CustomAttachParser中加入该消息的Parser方式!!"+"first=" + first + "&&second=" + second);
                    break;
            }
            // fastjson returns null for a missing key, so a message packed without content reaches
            // fromJson with null.
            JSONObject jsonObject = object.getJSONObject("data");
            if (attachment != null) {
                // fromJson runs after construction, so the type pair is already set on the
                // attachment when its content is read.
                attachment.fromJson(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析出差" + e.getMessage());
        }
        // Returns null for malformed json, missing type keys, an unknown first or an unmatched
        // second, and otherwise the chosen attachment.
        return attachment;
    }

    /**
     * 创建自定义消息附件json串
     * <p>
     * 附件格式为{"first":value1, "second":value2，"data":content}
     * content为消息附件需要封装的内容（JSONObject类型）
     *
     * @param first 消息附件一级类型
     * @param second 消息附件二级类型
     * @param jsonObject 消息附件内容
     * @return 附件json串
     */
    public static String packData(int first, int second, JSONObject jsonObject) {
        JSONObject object = new JSONObject();
        object.put("first", first);// 装载第一层type
        object.put("second", second);// 装载第二层type
        // When jsonObject is null the data key is left out. For example, packData(1, 2, null)
        // gives {"first":1,"second":2}, and parse then finds no data object and passes null to
        // fromJson.
        if (jsonObject != null) {
            object.put("data", jsonObject);// 装载内容
        }
        return object.toJSONString();// 这里就返回一个json字符串
    }
}
