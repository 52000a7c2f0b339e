/*
 * Serializable Lombok bean for one family ranking entry; the level field reuses MyFamilyInfo's
 * nested LevelExperienceBean type, and @Data generates every accessor.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * 家族榜的一项
 */
@Data
public class FamilyRankInfo implements Serializable {
    private long familyId;
    private String familyName;
    private String familyIcon;
    private MyFamilyInfo.FamilyLevelBean.LevelExperienceBean familyLevelExperience;
    private int seqNo;
    private long gapAmount;
}
