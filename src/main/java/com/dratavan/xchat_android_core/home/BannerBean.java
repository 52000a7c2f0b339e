/*
 * Serializable banner entry; Lombok @Data generates its getters and setters.
 */
package com.dratavan.xchat_android_core.home;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页轮播图
 */
@Data
public class BannerBean implements Serializable {
    private String bannerPic;
    /** 点开的活动页地址 */
    private String skipUrl;
}
