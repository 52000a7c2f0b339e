/*
 * Serializable data holder for one home-page popup notice, with its titles, content, cover image,
 * timestamps and routing fields; Lombok's @Data generates every accessor and it holds no logic.
 */
package com.dratavan.xchat_android_core.home;

import java.io.Serializable;

import lombok.Data;

/**
 * <p> 首页弹窗公告类 </p>
 */
@Data
public class HMNoticeItem implements Serializable {
    private String publishTime;
    private String coverImg;
    private String noticeBoardContent;
    private int routerType;
    private String title;
    private String content;
    private boolean noticeBoardDisplay; //是否在公告栏展示
    private String noticeBoardTitle;
    private String routerValue;
    private int pushType;
    private int senderUid;
    private String createTime;
    private String id;
}
