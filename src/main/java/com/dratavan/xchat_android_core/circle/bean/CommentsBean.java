/*
 * One comment: its text, creation time, like count, an int like flag, a UserInfo named me and a
 * child count.
 */
package com.dratavan.xchat_android_core.circle.bean;

import java.io.Serializable;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import lombok.Data;

@Data
public class CommentsBean implements Serializable {
    private long createAt;
    private long thumbsup;
    private String text;
    private int isThumbsup;
    private UserInfo me;
    private long childrenCount;
}
