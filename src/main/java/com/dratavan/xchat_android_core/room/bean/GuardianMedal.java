/*
 * Lombok @Data generates getters, setters, equals and hashCode over level, name and price.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一种守护勋章: 等级, 名字, 开通价
 */
@Data
public class GuardianMedal implements Serializable {
    private int level;
    private String name;
    private long price;
}
