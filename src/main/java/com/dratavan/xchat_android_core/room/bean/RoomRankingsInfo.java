/*
 * One entry in a room ranking: the user's profile, level, headwear, guest card, nameplate and
 * family, along with their amount, rank position and gap. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, and Serializable lets the whole object, including nested
 * beans, be passed in serialized form.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserGuestCardInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomRankingsInfo implements Serializable {

    private int uid;
    private int erbanNo;
    private String avatar;
    private String roomAvatar;
    private String roomTitle;
    private int gender;
    private String nick;
    private String userDesc;
    private UserLevelVo userLevelVo;//等级
    private HeadWearInfo userHeadwear;//头饰
    private UserGuestCardInfo userGuestCard;//名片
    private String nameplatePic;//铭牌
    private long amount;
    private int ranking;
    private long gapAmount;//差距
    private MyFamilyInfo familyInfo;

}
