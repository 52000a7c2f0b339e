/*
 * Sign-in day entry for a multi-type adapter: Lombok's getItemType satisfies MultiItemEntity, so
 * itemType picks the row view.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * 签到配置: 第 heavenNum 天的奖励
 */
@Data
public class SignInListBean implements Serializable, MultiItemEntity {
    private int heavenNum;
    private int redDiamond;
    /** 1 前六天, 2 第七天 */
    private int itemType;
}
