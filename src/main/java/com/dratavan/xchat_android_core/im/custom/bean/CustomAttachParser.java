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

    /**
     * Maps the first/second pair to an attachment class, then fills it from data. The result is
     * null when nothing matches or parsing fails before a class is chosen.
     */
    @Override
    public MsgAttachment parse(String json) {
        c.e(TAG,json);
        CustomAttachment attachment = null;
        try {
            // A string fastjson cannot parse throws here and ends in the catch, so the method
            // returns null.
            JSONObject object = JSON.parseObject(json);
            //获取一级和二级类型
            int first = object.getInteger("first");
            int second = object.getInteger("second");

            // Any pair with no branch leaves attachment null and returns null. Only an unknown
            // first is logged; an unknown second under a known first is not.
            switch (first) {
                // Cases like this one accept any second and pass it through unchecked.
                case 1:
                    attachment = new AuctionAttachment(first, second);
                    break;
                case 2:
                    attachment = new RoomTipAttachment(first, second);
                    break;
                case 3:
                    // 32 and 34/37 get their own classes; every other second under 3, listed or
                    // not, falls back to GiftAttachment.
                    switch (second) {
                        case 32:
                            attachment = new RoomGiftAttachment(first, second);
                            break;
                        case 34:
                        case 37:
                            attachment = new AllGiftAttachment(first,second);
                            break;
                        default:
                            attachment = new GiftAttachment(first, second);
                            break;
                    }
                    break;
                case 6:
                    attachment = new OpenRoomNotiAttachment(first, second);
                    break;
                case 8:
                    // first 8 accepts any second, while first 18 builds the same class for 181 and
                    // 182 only.
                    attachment = new RoomQueueMsgAttachment(first,second);
                    break;
                case 9:
                    switch (second) {
                        case 91:
                            attachment = new FaceAttachment(first, second);
                            break;
                        case 92:
                            attachment = new FaceGameRollAttachment(first, second);
                            break;
                    }
                    break;
                case 10: // 聊天室通知消息
                    attachment = new NoticeAttachment(first, second);
                    break;
                case 11: // 红包消息
                    attachment = new RedPacketAttachment(first, second);
                    break;
                case 12:
                    switch (second) {
                        case 121:
                        case 123:
                            attachment = new MultiGiftAttachment(first, second);
                            break;
                        case 122:
                            attachment = new MultiLuckyGiftAttachment(first, second);
                            break;
                    }
                    break;
                case 13:   //幸运抽奖
                    attachment = new LotteryAttachment(first, second);
                    break;
                case 14:    //贵族
                    attachment = new NobleAttachment(first, second);
                    break;
                case 15: // 座驾信息
                    attachment = new CarAttachment(first, second);
                    break;
                case 16: // 魔法表情
                    switch (second) {
                        case 161:
                            // The magic attachments take no type arguments, so the first and
                            // second read above are not passed to them.
                            attachment = new MagicAttachment();
                            break;
                        case 162:
                            attachment = new MagicAllMicAttachment();
                            break;
                    }
                    break;
                case 18:
                    switch (second) {
                        case 181:
                            // Same as passing first and second, since both are fixed by the
                            // enclosing cases.
                            attachment = new RoomQueueMsgAttachment(18, 181);
                            break;
                        case 182:
                            attachment = new RoomQueueMsgAttachment(18, 182);
                            break;
                    }
                    break;
                case 19:
                    if (second == 191) {
                        attachment = new MonsterAwardAttachment();
                    }
                    break;
                case 20:
                    // Every second other than 201 is folded to 202: second 205 gives
                    // RoomInfoAttachment(20, 202).
                    if (second == 201) {
                        attachment = new RoomInfoAttachment(20, 201);
                    } else {
                        attachment = new RoomInfoAttachment(20, 202);
                    }
                    break;
                case 21:
                    switch (second) {
                        case 211:
                            attachment = new LuckyMoneyAttachment();
                            break;
                        case 212:
                            attachment = new LuckyMoneyTipsAttachment();
                            break;
                        default:
                            break;
                    }
                    break;
                case 22:
                    switch (second) {
                        case 221:
                            attachment = new RoomInfoAttachment(first, second);
                            break;
                        case 222:
                            attachment = new InAppSharingFamilyAttachment();
                            break;
                        case 223:
                            attachment = new InAppSharingTeamAttachment();
                            break;
                        case 224:
                            attachment = new InAppSharingVoiceAttachment();
                            break;
                        case 225:
                            attachment = new ShareCircleAttachment();
                            break;
                        default:
                            break;
                    }
                    break;
                case 23: // 系统通知
                    // SysMsgAttachment is given only second; first 23 is not passed.
                    attachment = new SysMsgAttachment(second);
                    break;
                case 24: // 等级消息
                    attachment = new LevelUpAttachment(24, second);
                    break;
                case 25:
                    // first 25 uses the same class as 9/91, but for any second.
                    attachment = new FaceAttachment(25, second);
                    break;
                case 26:
                    switch (second) {
                        case 265:
                            attachment = new RoomBoxGiftAttachment(first, second);
                            break;
                        case 266:
                            attachment = new MultiGiftAttachment(first, second);
                            break;
                        case 267:
                        case 268:
                        case 269:
                            attachment = new RoomBoxCritAttachment(first, second);
                            break;
                        case 270:
                            attachment = new RoomBoxPrizeAttachment(first, second);
                            break;
                        default:
                            // Unlisted seconds under 26 are built the same way as 270.
                            attachment = new RoomBoxPrizeAttachment(first, second);
                            break;
                    }
                    break;
                case 27:
                    attachment = new MusicInfoAttachment(first, second);
                    break;
                case 28:
                    switch (second) {
                        case 281:
                            attachment = new GiftAttachment(28, 281);
                            break;
                        case 282: // 解析@好友消息
                            attachment = new AitFriendsAttachment();
                            break;
                        case 284: // 有人@我的消息
                            attachment = new AitMeAttachment();
                            break;
                        default:
                            break;
                    }
                    break;
                case 38:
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
                case 39:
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
                case 42:
                    if (second == 421) {
                        attachment = new RoomGiftValueAttachment();
                    }
                    break;
                case 43:
                    if (second == 431) {
                        attachment = new LeaveModeAttachment();
                    }
                    break;
                case 44:
                    switch (second) {
                        case 441:
                        case 442:
                        case 443:
                            attachment = new BoxCatActAttachment(second);
                            break;
                    }
                    break;
                case 45:
                    if (second == 451) {
                        attachment = new BlindDateAttachment(second);
                    }
                    break;
                case 46:
                    attachment = new RoomSysMsgAttachment(first, second);
                    break;
                case 48:
                    switch (second) {
                        case 481:
                        case 485:
                            attachment = new RoomTurnTableAttachment(second);
                            break;
                        case 482:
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
                        case 501:
                            attachment = new RedPacket3Attachment(first, second);
                            break;
                        case 502:
                            attachment = new OpenRedPacketAttachment();
                            break;
                    }
                    break;
                case 51:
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
                    // 585 and 587 go to FamilyQuitAttachment; any other second under 58 is a
                    // HomeNotifyMsgAttachment.
                    if (second == 585 || second == 587) {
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
                case 88:
                    if (second == 882) {
                        attachment = new H5RunAttachment(88, 882);
                    }
                    break;
                case 89:
                    if (second == 890) {
                        // This class receives the raw data string in its constructor, and is then
                        // also given the data object through fromJson below.
                        attachment = new CardExchangeAttachment(89, 890, object.getString("data"));
                    }
                    break;
                case CustomAttachment.CUSTOM_MSG_ROULETTE:
                    attachment = new RouletteAttachment(first, second);
                    break;
                default:
                    LogUtil.e("未知MsgAttachment,请检查是否在CustomAttachParser中加入该消息的Parser方式!!"+"first=" + first + "&&second=" + second);
                    break;
            }
            // Every built attachment is filled from the data key. getJSONObject gives null when
            // the key is absent, as packData produces for null content.
            JSONObject jsonObject = object.getJSONObject("data");
            if (attachment != null) {
                attachment.fromJson(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析出差" + e.getMessage());
        }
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
        // The data key is left out when jsonObject is null, and parse then hands null to fromJson.
        JSONObject object = new JSONObject();
        object.put("first", first);// 装载第一层type
        object.put("second", second);// 装载第二层type
        if (jsonObject != null) {
            object.put("data", jsonObject);// 装载内容
        }
        return object.toJSONString();// 这里就返回一个json字符串
    }
}
