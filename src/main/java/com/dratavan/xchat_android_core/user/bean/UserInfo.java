/*
 * Serializable Lombok bean for a user's profile: identity, level, decorations, follow and online
 * flags, and family. toMap copies three identity fields into a map for a chat message's extension,
 * and @Data generates the accessors it reads.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class UserInfo implements Serializable {
    /**
     * Key of the new-user flag in the user map a chat message carries.
     */
    public static final String IS_NEW_USER = "isNewUser";

    private long uid;
    private String nick;
    private String avatar;
    private UserLevelVo userLevelVo;
    private CarInfo carInfo;
    private HeadWearInfo userHeadwear;
    private long erbanNo;
    private int gender;
    private long fansNum;
    private String userDesc;
    private int isFollowInRoom;
    private UserNamePlateInfo userNamePlate;
    private UserInRoomInfo userInRoom;
    private int online;
    private int isLike;
    private int focusStatus;
    private int securityMode;
    private boolean certified;
    private boolean hasPrettyErbanNo;
    private boolean privateChat;
    private MyFamilyInfo familyInfo;
    /** 当前用户作为家族成员所在的家族 */
    private SimpleFamilyInfo familyMember;

    /**
     * Adds the user's own fields to map (a new map when null), for the extension of a chat message.
     */
    public Map<String, Object> toMap(Map<String, Object> map, UserInfo userInfo) {
        // A null map gets a fresh HashMap, so callers can pass either null or an existing map to
        // add to.
        if (map == null) {
            map = new HashMap<>();
        }
        // The values come from the userInfo argument, not from this object. Keys already in the
        // map are overwritten, and a null nick or avatar goes in as a null value.
        map.put("uid", userInfo.getUid());
        map.put("nick", userInfo.getNick());
        map.put("avatar", userInfo.getAvatar());
        return map;
    }
}
