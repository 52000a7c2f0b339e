/*
 * Serializable record of one combo send: the gift, a receiver uid, the count, the combo count, the
 * knap and allMic flags, and the mic members list.
 */
package com.dratavan.xchat_android_core.gift.bean;

import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 一次连击送礼: 礼物, 收礼人, 数量, 连击次数
 */
@Data
public class GiftComboInfo implements Serializable {
    private GiftInfo giftInfo;
    private long uid;
    private int number;
    private int comboCount;
    private boolean knap;
    private boolean allMic;
    private List<MicMemberInfo> micMemberInfoList;
}
