/*
 * Serializable id, name and picture string, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一张铭牌
 */
@Data
public class NameplateBean implements Serializable {
    private int id;
    private String name;
    private String pic;
}
