/*
 * Serializable holder of a room's uid and the list of per-seat gift values for it.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 房间里每个人收到的礼物值
 */
@Data
public class RoomGiftValue implements Serializable {
    private long roomUid;
    private List<IndexGiftValue> giftValueVos;
}
