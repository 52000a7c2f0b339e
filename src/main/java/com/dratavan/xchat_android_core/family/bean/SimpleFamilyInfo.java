package com.dratavan.xchat_android_core.family.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimpleFamilyInfo implements Serializable {
    private MyFamilyInfo.FamilyLevelBean familyLevel;
    private String icon;
    private int familyId;
    private String familyIntro;
    private String familyName;
    private int currentMemberCount;
    private String tid;
    private long leaderUid;
    private long familyExperience;
    private int verifyType;
    private int familyStatus;
    private long createTime;
    private int signInCount;
    private int dedicationAmount;
    private int todayNewMemberCount;
    private MyFamilyInfo.MineBean mine;
    private boolean checkin;
    private int checkinAmount;
    private String familyAnnouncement;
}
