package com.dratavan.xchat_android_core.circle.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TopicSearchBean implements Serializable {
}
