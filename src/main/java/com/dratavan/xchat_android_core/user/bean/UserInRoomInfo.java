/*
 * Serializable Lombok bean that links a user id to a room id and carries a permission flag.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserInRoomInfo implements Serializable {
    private int isPermitRoom;
    private long uid;
    private long roomId;
}
