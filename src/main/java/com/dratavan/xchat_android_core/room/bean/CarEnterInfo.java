/*
 * Lombok @Data generates getters, setters, equals and hashCode over all three fields.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 进房座驾特效排队的一项: 谁的车, 特效, 要不要发进房消息
 */
@Data
public class CarEnterInfo implements Serializable {
    private String account;
    private String effect;
    private boolean sendMsg;
}
