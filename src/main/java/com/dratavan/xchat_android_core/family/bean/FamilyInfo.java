package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

/**
 * The current user's family as its settings screen shows it.
 */
@Data
public class FamilyInfo {

    private String familyIcon;
    private String familyName;
    private int verifyType;
}
