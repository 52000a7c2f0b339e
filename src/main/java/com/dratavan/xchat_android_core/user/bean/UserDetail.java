/*
 * Serializable Lombok bean for a user's detail profile: counts, avatar, level, voice, photos,
 * labels, medals, rooms and family. Two nested beans carry the person labels and the hobby labels.
 * @Data generates the accessors, equals and hashCode.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;

import java.util.List;

import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

import io.realm.RealmList;
import lombok.Data;

@Data
public class UserDetail implements Serializable {
    private int fansNum;
    private int followNum;
    private int thumbsUpNum;
    private int favoriteRoomNum;
    private String avatar;
    private HeadWearInfo userHeadwear;
    private String userDesc;
    private long erbanNo;
    private String nick;
    private com.dratavan.xchat_android_core.level.UserLevelVo userLevelVo;
    private UserInRoomInfo userInRoom;
    private int voiceDura;
    private String userVoice;
    private int gender;
    private int isFollowInRoom;
    private long uid;
    private boolean privateChat;
    /**
     * Held as a Realm list type rather than java.util.List like the other list fields, so code
     * that reads it depends on the Realm library.
     */
    private RealmList<UserPhoto> privatePhoto;
    private List<PersonLabelListBean> personLabelList;
    private List<HobbyLabelListBean> hobbyLabelList;
    private List<UserDetailMedalInfo> medals;
    private AnchorRoom userRoom;
    private AnchorRoom liveRoom;
    private MyFamilyInfo family;

    /**
     * Has the same id and name shape as the hobby label, but is a separate type so the two label
     * lists cannot be mixed.
     */
    @Data
    public static class PersonLabelListBean implements Serializable {
        private int id;
        private String name;
    }

    @Data
    public static class HobbyLabelListBean implements Serializable {
        private int id;
        private String name;
    }
}
