/*
 * Serializable wrapper around a list of BannerBean entries; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.home;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页头部: 轮播图
 */
@Data
public class PersonalViewBean implements Serializable {
    private List<BannerBean> banner;
}
