/*
 * Serializable Lombok bean holding a rankings list and, beside it, a single separate
 * FamilyRankInfo entry named me.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 家族榜：榜单与我的家族
 */
@Data
public class FamilyRankBean implements Serializable {
    private List<FamilyRankInfo> rankings;
    private FamilyRankInfo me;
}
