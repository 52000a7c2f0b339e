/*
 * Serializable item pairing a user's general info with a thumbsup count, an int isThumbsup and
 * text.
 */
package com.dratavan.xchat_android_core.home;

import java.io.Serializable;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import lombok.Data;

@Data
public class PersonActyModel implements Serializable {
    private UserInfo userGeneralVo;
    private long thumbsup;
    private int isThumbsup;
    private String text;
}
