/*
 * Serializable record of one gift exchange with Lombok accessors. The history adapter reads its
 * name, picture URL, shards spent and creation time.
 */
package com.dratavan.cutesound.ui.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExchangeGiftsInfo implements Serializable {

    private String id;
    private int uid;
    private int exchangeGiftNum;
    private int exchangeGiftId;
    private String exchangeGiftName;
    private String exchangeGiftPicUrl;
    private int exchangeUseShardsNum;
    private long createTime;
}
