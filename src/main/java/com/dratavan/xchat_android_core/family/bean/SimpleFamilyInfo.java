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
}
