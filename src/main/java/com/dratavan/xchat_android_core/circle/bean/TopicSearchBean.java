/*
 * A topic's text and count, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.circle.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 话题(#话题#)和带它的动态数
 */
@Data
public class TopicSearchBean implements Serializable {
    private String topic;
    private long count;
}
