/*
 * Serializable tag with an id, a name and two boolean flags; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.home;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页顶部标签
 */
@Data
public class HomeTopTag implements Serializable {
    private String id;
    private String name;
    private boolean tag;
    private boolean select;
}
