/*
 * Serializable Lombok bean that pairs a user id with a nickname.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimpleUserInfo implements Serializable {
    private long uid;
    private String nick;
}
