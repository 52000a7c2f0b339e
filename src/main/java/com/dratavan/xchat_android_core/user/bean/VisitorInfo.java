/*
 * Serializable Lombok bean for one profile visitor: id, nick, avatar and visit time.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class VisitorInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private long visitTime;
}
