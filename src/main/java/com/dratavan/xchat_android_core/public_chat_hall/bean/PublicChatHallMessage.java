/*
 * Serializable record of one message: sender uid and nick, the text and its creation time, with
 * Lombok accessors.
 */
package com.dratavan.xchat_android_core.public_chat_hall.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 公聊大厅的一条历史消息
 */
@Data
public class PublicChatHallMessage implements Serializable {
    private long uid;
    private String nick;
    private String content;
    private long createTime;
}
