/*
 * Serializable holder of an avatar string, reachable both as a public field and through Lombok
 * accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OnlineChatMember implements Serializable {

    public String avatar;
}
