package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A gift drawn from a lucky bag, as a chat message carries it.
 */
@Data
public class SmallGiftForIMBean implements Serializable {
    private int giftId;
    private int num;
}
