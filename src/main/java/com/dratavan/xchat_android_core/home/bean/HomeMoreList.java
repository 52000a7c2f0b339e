/*
 * Serializable tab entry with a name and a select flag; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * "更多"里的一个标签页
 */
@Data
public class HomeMoreList implements Serializable {
    private String tagName;
    private boolean select;
}
