/*
 * Lombok @Data bean for one gift-wall entry: the gift's id, name, picture URL and received count.
 * It is serializable.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GiftWallInfo implements Serializable {
    private int giftId;
    private String giftName;
    private String picUrl;
    private int reciveCount;
}
