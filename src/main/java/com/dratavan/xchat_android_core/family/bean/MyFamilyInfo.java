package com.dratavan.xchat_android_core.family.bean;

import java.io.Serializable;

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

    @Data
    public static class FamilyLevelBean implements Serializable {
        private MyFamilyInfo.FamilyLevelBean.LevelExperienceBean levelExperience;

        @Data
        public static class LevelExperienceBean implements Serializable {
            private String backgroundUrl;
        }
    }

    @Data
    public static class FamilyMemberVosBean implements Serializable {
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
        private String nick;
        private String avatar;
        private String charmLarge;
        private int usedDedication;
        private int familyPosition;
        private String wealthLarge;
    }
}
