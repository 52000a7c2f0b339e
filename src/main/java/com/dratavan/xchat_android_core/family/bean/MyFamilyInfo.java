/*
 * Serializable snapshot of one family, with nested beans for its level, its member rows and the
 * current user's own membership; Lombok's @Data generates accessors, equals, hashCode and toString
 * for the outer class and each nested one. SimpleFamilyInfo reuses FamilyLevelBean and MineBean,
 * so a change to either changes that record too. The nested beans implement Serializable so
 * default serialization of the fields that hold them does not fail.
 */
package com.dratavan.xchat_android_core.family.bean;

import java.io.Serializable;

import com.dratavan.xchat_android_core.user.bean.UserInfo;
import java.util.List;

import lombok.Data;

@Data
public class MyFamilyInfo implements Serializable {
    private int currentMemberCount;
    private String familyName;
    private String familyAnnouncement;
    private String icon;
    private int familyId;
    private String familyIntro;
    private int dedicationAmount;
    /**
     * Fully qualified name of the nested MineBean declared below; it is the same type a plain
     * MineBean would name.
     */
    private com.dratavan.xchat_android_core.family.bean.MyFamilyInfo.MineBean mine;
    private int signInCount;
    private FamilyLevelBean familyLevel;
    private UserInfo leader;
    private long familyExperience;
    private List<String> dedicationMemberAvatars;
    private boolean checkin;
    private List<String> signInAvatars;
    private List<FamilyMemberVosBean> familyMemberVos;
    private String tid;
    private int checkinAmount;
    private long leaderUid;
    private int verifyType;
    private int familyStatus;
    private long createTime;
    private int todayNewMemberCount;
    private String[] top3;

    /**
     * Level data in two parts: the current level's name, sequence number and images, and the
     * single amount held for the next level.
     */
    @Data
    public static class FamilyLevelBean implements Serializable {
        private LevelExperienceBean levelExperience;
        private NextLevelExperienceBean nextLevelExperience;

        @Data
        public static class LevelExperienceBean implements Serializable {
            private String backgroundUrl;
            private String headdressUrl;
            private int levelSeq;
            private String rankUrl;
            private String levelName;
        }

        @Data
        public static class NextLevelExperienceBean implements Serializable {
            private long amount;
        }
    }

    /**
     * One row of familyMemberVos, holding a member's avatar, nick, position and dedication
     * figures.
     */
    @Data
    public static class FamilyMemberVosBean implements Serializable {
        private String avatar;
        private int familyPosition;
        private String nick;
        private int erbanNo;
        private int usedDedication;
        private String charmLarge;
        private String wealthLarge;
        private int uid;
        private long id;
    }

    /**
     * The current user's own membership data; SimpleFamilyInfo holds this same type in its own
     * mine field.
     */
    @Data
    public static class MineBean implements Serializable {
        private String nick;
        private String avatar;
        private String charmLarge;
        private int usedDedication;
        private int familyPosition;
        private String wealthLarge;
        private long remainingDedication;
        private long uid;
    }
}
