/*
 * Serializable single-field holder; Lombok @Data generates its getter and setter.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 榜单上的一个头像; 没有头像的是装饰位
 */
@Data
public class FunRoomRankInfo implements Serializable {
    private String avatar;
}
