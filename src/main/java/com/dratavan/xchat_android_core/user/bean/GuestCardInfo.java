/*
 * Serializable Lombok bean that holds one string, the card's large image.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 名片: 大图
 */
@Data
public class GuestCardInfo implements Serializable {
    private String bigImg;
}
