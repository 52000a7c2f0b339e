/*
 * A draft that CircleInfoDbModel stores as JSON; saveTime is the value its delete matches on.
 */
package com.dratavan.xchat_android_core.circle.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 草稿: 未发布的动态
 */
@Data
public class CircleInfoBean implements Serializable {
    private String text;
    /** 本机图片的路径 */
    private List<String> pictures;
    private int visibility;
    private long saveTime;
}
