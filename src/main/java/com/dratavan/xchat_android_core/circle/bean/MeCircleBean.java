/*
 * One circle post with counts, media links and a sound-playing flag. Some fields are public and
 * some private, and Lombok adds accessors for all of them. ShareCircleAttachment packs the whole
 * object with fastjson.
 */
package com.dratavan.xchat_android_core.circle.bean;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MeCircleBean implements Serializable {
    public boolean isMyCircle;
    public UserInfo me;
    public String id;
    private String text;
    private long commentCount;
    private long createAt;
    private long giftVal;
    private int isThumbsup;
    private String orderTag;
    private String receOrder;
    public long thumbsup;
    public long visits;
    private String sound;
    private String video;
    private String videoCover;
    private List<String> attachmentsUrl;
    private boolean soundPlaying;
}
