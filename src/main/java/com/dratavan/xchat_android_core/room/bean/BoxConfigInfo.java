/*
 * Two strings supplied by the server, both returned by the single /box/config call in BoxModel.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 宝箱配置: 背景和规则图
 */
@Data
public class BoxConfigInfo {
    private String backgroundConfig;
    private String diamondRuleUrl;
}
