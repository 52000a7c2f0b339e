/*
 * One box prize as BoxModel returns it: name, image, value, level and count, with Lombok
 * accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrizeInfo implements Serializable {
    private String prizeName;
    private String prizeImgUrl;
    private int platformValue;
    private int prizeLevel;
    private int prizeNum;

    /**
     * The prize count as shown, e.g. "x3".
     */
    public String formatXNum() {
        // No padding or grouping is applied: 12 gives "x12".
        return "x" + prizeNum;
    }
}
