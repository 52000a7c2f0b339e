/*
 * Serializable Lombok bean for one medal: its id, name and picture URL.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserDetailMedalInfo implements Serializable {
    private int medalId;
    private String medalName;
    private String picUrl;
}
