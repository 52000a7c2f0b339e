/*
 * A record tied to a post, with content, type, status, time and a nested sender that holds a nick
 * and an avatar.
 */
package com.dratavan.xchat_android_core.circle.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RecordBean implements Serializable {
    private MeCircleBean momentEntity;
    private String content;
    private RecordBean.SendUserBean sendUser;
    private long createTime;
    private int type;
    private int status;

    @Data
    public static class SendUserBean implements Serializable {
        private String nick;
        private String avatar;
    }
}
