/*
 * Serializable message record whose five fields, attach and fromExt included, are all kept as
 * strings; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 公聊大厅的一条消息, 首页轮播用
 */
@Data
public class PublicChatMsgBean implements Serializable {
    private String msgType;
    private String attach;
    private String fromAccount;
    private String fromAvator;
    private String fromExt;
}
