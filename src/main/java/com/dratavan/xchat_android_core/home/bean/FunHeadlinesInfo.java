package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 娱乐头条 (PK, 红包, 头条) 的一条记录
 */
@Data
public class FunHeadlinesInfo implements Serializable {
    private long roomUid;
    private String content;
}
