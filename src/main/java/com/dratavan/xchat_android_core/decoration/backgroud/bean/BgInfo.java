/*
 * Background item with Lombok accessors, plus a hand-written isEnable that returns the raw int
 * rather than a boolean.
 */
package com.dratavan.xchat_android_core.decoration.backgroud.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BgInfo implements Serializable {
    private String pic;
    private int status;
    private int comeFrom;
    private String name;
    private int labelType;
    private int expireDays;
    private int enable;

    /**
     * 1 when the background may be worn.
     */
    public int isEnable() {
        return enable;
    }
}
