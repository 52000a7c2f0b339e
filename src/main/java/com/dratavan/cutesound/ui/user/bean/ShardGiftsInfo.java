/*
 * Serializable gift offered for shards; Lombok generates the accessors the exchange adapter uses.
 */
package com.dratavan.cutesound.ui.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShardGiftsInfo implements Serializable {

    private int giftId;
    private String giftName;
    private int goldPrice;
    private String giftUrl;
    private int shardsNumber;
}
