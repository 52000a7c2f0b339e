/*
 * Checks that CustomAttachParser maps each (first, second) type pair to the expected attachment
 * class, and that each attachment survives toJson and a second parse. The second parse must keep
 * the same class, the same pair, identical JSON and every data value that was sent. The KINDS
 * table drives the round-trip test row by row, and the fallback test covers pairs the parser
 * rejects or maps to another class.
 */
package com.dratavan.cutesound.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.circle.bean.ShareCircleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.*;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {
    /**
     * Each test method gets its own parser, because JUnit builds a new instance per test.
     */
    private final CustomAttachParser parser = new CustomAttachParser();

    private CustomAttachment parse(int first, int second, String data) {
        // packData builds the wire JSON from the pair and the data. null stays null instead of
        // becoming an empty object, so rows with no data test how the parser copes with no data.
        return (CustomAttachment) parser.parse(CustomAttachParser.packData(first, second, data == null ? null : JSON.parseObject(data)));
    }

    /** first, second, data, the class the parser builds */
    private static final Object[][] KINDS = {
            {1, 11, null, AuctionAttachment.class},
            {2, 24, "{\"uid\":7,\"nick\":\"小鱼\",\"targetNick\":\"阿杰\",\"welcome\":\"欢迎\",\"content\":\"hi\"}", RoomTipAttachment.class},
            {3, 32, null, RoomGiftAttachment.class},
            {3, 37, "{\"giftName\":\"跑车\",\"giftNum\":2,\"roomUid\":9,\"sendNick\":\"小鱼\",\"sendUid\":7}", AllGiftAttachment.class},
            {3, 36, "{\"giftId\":1,\"giftNum\":2,\"nick\":\"小鱼\",\"targetUids\":[8],\"gift\":{\"giftId\":1,\"giftName\":\"玫瑰\",\"goldPrice\":1},\"luckyBagGifts\":[{\"giftId\":101}]}", GiftAttachment.class},
            {6, 61, null, OpenRoomNotiAttachment.class},
            {8, 81, "{\"handleNick\":\"小鱼\",\"targetNick\":\"阿杰\"}", RoomQueueMsgAttachment.class},
            {9, 91, "{\"faceReceiveInfos\":[{\"faceId\":17,\"nick\":\"小鱼\",\"resultIndexes\":[1,2]}]}", FaceAttachment.class},
            {9, 92, "{\"nick\":\"小鱼\",\"result\":[1,2,3]}", FaceGameRollAttachment.class},
            {10, 101, null, NoticeAttachment.class},
            {11, 111, null, RedPacketAttachment.class},
            {12, 121, "{\"giftId\":2,\"giftNum\":5,\"nick\":\"阿杰\"}", MultiGiftAttachment.class},
            {12, 122, "{\"giftList\":[{\"nick\":\"阿杰\",\"sendGiftName\":\"幸运宝箱\",\"luckyBagGifts\":[{\"giftId\":102}]}]}", MultiLuckyGiftAttachment.class},
            {13, 131, null, LotteryAttachment.class},
            {14, 142, null, NobleAttachment.class},
            {15, 159, null, CarAttachment.class},
            {16, 161, "{\"magicId\":2,\"nick\":\"小鱼\",\"targetNick\":\"阿杰\",\"needShowExplodeEffect\":true}", MagicAttachment.class},
            {16, 162, "{\"magicId\":3,\"nick\":\"小鱼\",\"needShowExplode\":true}", MagicAllMicAttachment.class},
            {18, 181, "{\"handleNick\":\"房主\",\"targetNick\":\"阿杰\"}", RoomQueueMsgAttachment.class},
            {19, 191, null, MonsterAwardAttachment.class},
            {20, 201, null, RoomInfoAttachment.class},
            {21, 211, null, LuckyMoneyAttachment.class},
            {21, 212, null, LuckyMoneyTipsAttachment.class},
            {22, 221, null, RoomInfoAttachment.class},
            {22, 222, null, InAppSharingFamilyAttachment.class},
            {22, 223, null, InAppSharingTeamAttachment.class},
            {22, 224, null, InAppSharingVoiceAttachment.class},
            {22, 225, "{\"myCircle\":true}", ShareCircleAttachment.class},
            {23, 231, null, SysMsgAttachment.class},
            {24, 243, "{\"avatar\":\"a\",\"nick\":\"小鱼\",\"levelLarge\":\"l\"}", LevelUpAttachment.class},
            {25, 251, "{\"faceReceiveInfos\":[]}", FaceAttachment.class},
            {26, 265, null, RoomBoxGiftAttachment.class},
            {26, 266, "{\"giftId\":3,\"nick\":\"小鱼\"}", MultiGiftAttachment.class},
            {26, 269, "{\"nick\":\"小鱼\",\"prizeName\":\"城堡\"}", RoomBoxCritAttachment.class},
            {26, 270, "{\"uid\":7,\"boxType\":2,\"msgList\":[{\"nick\":\"小鱼\",\"prizeName\":\"城堡\",\"actType\":1}]}", RoomBoxPrizeAttachment.class},
            {27, 271, null, MusicInfoAttachment.class},
            {28, 281, "{\"giftId\":1,\"nick\":\"小鱼\"}", GiftAttachment.class},
            {28, 282, null, AitFriendsAttachment.class},
            {28, 284, null, AitMeAttachment.class},
            {38, 381, null, SysMsgMengShengCommunityAttachment.class},
            {38, 382, null, SysMsgMengShengTopicAttachment.class},
            {38, 383, null, SysMsgMengShengH5Attachment.class},
            {39, 391, null, FCMsgCounterAttachment.class},
            {39, 393, null, MomentAuditPassAttachment.class},
            {39, 395, null, MomentGiftSendAttachment.class},
            {39, 396, null, MomentCommentAttachment.class},
            {42, 421, null, RoomGiftValueAttachment.class},
            {43, 431, null, LeaveModeAttachment.class},
            {44, 441, null, BoxCatActAttachment.class},
            {45, 451, null, BlindDateAttachment.class},
            {46, 461, "{\"msg\":\"房间公告\"}", RoomSysMsgAttachment.class},
            {48, 481, null, RoomTurnTableAttachment.class},
            {48, 483, null, RoomCritAttachment.class},
            {48, 486, null, RoomCritStopCountTimeAttachment.class},
            {50, 501, null, RedPacket3Attachment.class},
            {50, 502, "{\"nick\":\"小鱼\",\"goldNum\":88}", OpenRedPacketAttachment.class},
            {51, 511, "{\"winner\":\"a\",\"pkTeams\":[{\"teamId\":\"a\",\"score\":3,\"teamMembers\":[{\"nick\":\"小鱼\"}]}]}", PkAttachment.class},
            {51, 514, null, PkVoteAttachment.class},
            {52, 521, null, HomeDynamicAttachment.class},
            {52, 522, null, HomeGangUpAttachment.class},
            {53, 535, null, GuestCardAttachment.class},
            {53, 531, "{\"nick\":\"小鱼\"}", LevelUpAttachment.class},
            {54, 541, null, NameplateAttachment.class},
            {55, 551, null, GiftPackageAttachment.class},
            {58, 581, "{\"title\":\"公告\",\"content\":\"今晚有活动\",\"routerType\":1}", HomeNotifyMsgAttachment.class},
            {58, 585, "{\"tid\":12,\"content\":\"退出了家族\"}", FamilyQuitAttachment.class},
            {59, 591, null, GuardAttachment.class},
            {60, 601, null, EFTAttachment.class},
            {88, 882, null, H5RunAttachment.class},
            {89, 890, "{\"msg\":\"兑换成功\"}", CardExchangeAttachment.class},
    };

    @Test
    public void eachKindSurvivesParserToJsonAndBack() {
        for (Object[] kind : KINDS) {
            int first = (int) kind[0];
            int second = (int) kind[1];
            // A label such as "3/36" heads every failure message, so a failure names the row that
            // broke.
            String label = first + "/" + second;
            CustomAttachment parsed = parse(first, second, (String) kind[2]);
            // The class is checked before and after serialising. Pairs sharing a class, such as
            // 8/81 and 18/181, check that the mapping does not depend on the class alone.
            assertEquals(label, kind[3], parsed.getClass());
            String json = parsed.toJson(true);
            CustomAttachment again = (CustomAttachment) parser.parse(json);
            assertEquals(label, kind[3], again.getClass());
            // first and second must come back as parsed. Since one class serves several pairs,
            // this shows the object keeps the pair it was built from.
            assertEquals(label, first, again.getFirst());
            assertEquals(label, second, again.getSecond());
            // Both serialisations are compared as parsed objects, so key order does not matter; a
            // second round must give the same JSON as the first.
            assertEquals(label, JSON.parseObject(json), JSON.parseObject(again.toJson(true)));
            if (kind[2] != null) {
                // Every value in the row's data must appear under "data" in the serialised form;
                // extra default keys are allowed.
                assertCarried(label, JSON.parse((String) kind[2]), JSON.parseObject(json).get("data"));
            }
        }
    }

    /** Every value sent is in what came out; defaults may be added beside them. */
    private static void assertCarried(String label, Object sent, Object out) {
        // For objects, only the keys that were sent are checked, so added defaults pass. A key
        // missing from out reaches the last branch as null and fails as the text "null".
        if (sent instanceof JSONObject) {
            for (String key : ((JSONObject) sent).keySet()) {
                assertCarried(label + "." + key, ((JSONObject) sent).get(key), ((JSONObject) out).get(key));
            }
        } else if (sent instanceof JSONArray) {
            // Arrays must match in length exactly and then element by element; a label grows like
            // "3/36.luckyBagGifts[0].giftId".
            assertEquals(label, ((JSONArray) sent).size(), ((JSONArray) out).size());
            for (int i = 0; i < ((JSONArray) sent).size(); i++) {
                assertCarried(label + "[" + i + "]", ((JSONArray) sent).get(i), ((JSONArray) out).get(i));
            }
        } else {
            // Leaves are compared as text, so the number 7 and the string "7" count as equal.
            assertEquals(label, String.valueOf(sent), String.valueOf(out));
        }
    }

    @Test
    public void unknownTypesFallBackAsTheParserSays() {
        // An unknown first type, or a known first type with an unknown second such as 9/93, yields
        // null, as does text that is not JSON.
        assertNull(parse(99, 991, null));
        assertNull(parse(9, 93, null));
        assertNull(parser.parse("not json"));
        // Some first types fall back instead: 3 with an unknown second builds a GiftAttachment,
        // and 26/299 a RoomBoxPrizeAttachment.
        assertEquals(GiftAttachment.class, parse(3, 399, null).getClass());
        assertEquals(RoomBoxPrizeAttachment.class, parse(26, 299, null).getClass());
        // 20/205 is parsed but comes out with second 202, so the parser does not always keep the
        // pair it was given.
        assertEquals(202, parse(20, 205, null).getSecond());
        assertEquals(HomeNotifyMsgAttachment.class, parse(58, 589, null).getClass());
        assertEquals(PkAttachment.class, parse(51, 512, null).getClass());
    }
}
