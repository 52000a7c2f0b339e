/*
 * Serializable family record with the same scalar fields as MyFamilyInfo, with dedicationAmount as
 * a long here, but without the leader, member and avatar lists. It shares MyFamilyInfo's nested
 * level and mine beans, and Lombok generates its accessors.
 */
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
    private int verifyType;
    private int signInCount;
    private long dedicationAmount;
    private MyFamilyInfo.MineBean mine;
    private String familyAnnouncement;
    private boolean checkin;
    private int checkinAmount;
    private long createTime;
    private long familyExperience;
    private int familyStatus;
    private long leaderUid;
    private String tid;
    private int todayNewMemberCount;
}
