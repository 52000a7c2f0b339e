/*
 * Serializable wrapper around an ArrayList of GiftComboInfo entries, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.room.event;

import com.dratavan.xchat_android_core.gift.bean.GiftComboInfo;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * 送礼面板发出的连击列表
 */
@Data
public class GiftComboList implements Serializable {
    private ArrayList<GiftComboInfo> giftComboList;
}
