package com.dratavan.xchat_android_core.family.bean;

import java.io.Serializable;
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
    private com.dratavan.xchat_android_core.family.bean.MyFamilyInfo.MineBean mine;
    private int signInCount;
    private String tid;
    private long leaderUid;
    private long familyExperience;
    private int verifyType;
    private int familyStatus;
    private long createTime;
    private int todayNewMemberCount;
    private boolean checkin;
    private int checkinAmount;
    private FamilyLevelBean familyLevel;
    private LeaderBean leader;
    private List<String> signInAvatars;
    private List<String> dedicationMemberAvatars;
    private List<FamilyMemberVosBean> familyMemberVos;
    private FamilyMemberVosBean[] top3;

    @Data
    public static class FamilyLevelBean implements Serializable {
        private MyFamilyInfo.FamilyLevelBean.LevelExperienceBean levelExperience;
        private MyFamilyInfo.FamilyLevelBean.LevelExperienceBean nextLevelExperience;

        @Data
        public static class LevelExperienceBean implements Serializable {
            private String backgroundUrl;
            private int levelSeq;
            private String levelName;
            private long amount;
            private String rankUrl;
            private String headdressUrl;
        }
    }

    @Data
    public static class FamilyMemberVosBean implements Serializable {
        private long id;
        private int uid;
        private String avatar;
        private int familyPosition;
        private String nick;
        private int erbanNo;
        private int usedDedication;
        private String charmLarge;
        private String wealthLarge;
    }

    @Data
    public static class MineBean implements Serializable {
        private long uid;
        private int remainingDedication;
        private String nick;
        private String avatar;
        private String charmLarge;
        private int usedDedication;
        private int familyPosition;
        private String wealthLarge;
    }

    @Data
    public static class LeaderBean implements Serializable {
        private String nick;
        private String avatar;
        private UserLevelVoBean userLevelVo;

        @Data
        public static class UserLevelVoBean implements Serializable {
            private String weathLarge;
            private String charmLarge;
        }
    }
}
