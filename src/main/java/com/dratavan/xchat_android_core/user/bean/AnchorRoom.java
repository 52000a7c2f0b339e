/*
 * Serializable Lombok bean of a room's uid, number, title, avatar and heat; @Data generates the
 * accessors.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AnchorRoom implements Serializable {
    private long uid;
    private long erbanNo;
    private String roomTitle;
    private String roomAvatar;
    private int heat;
}
