/*
 * Serializable Lombok bean for one photo: its id and URL.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserPhoto implements Serializable {
    private long pid;
    private String photoUrl;
}
