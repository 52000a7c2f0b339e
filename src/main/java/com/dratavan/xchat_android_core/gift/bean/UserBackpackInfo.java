/*
 * Serializable backpack reply, which GiftModel.requestKnapGiftInfos returns inside a
 * ServiceResult.
 */
package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户的背包礼物
 */
@Data
public class UserBackpackInfo implements Serializable {
    private List<GiftInfo> userBackpackVos;
}
