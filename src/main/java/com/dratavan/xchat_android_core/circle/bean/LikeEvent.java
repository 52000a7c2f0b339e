/*
 * Immutable event carrying the updated post; its reference is set once and never replaced.
 */
package com.dratavan.xchat_android_core.circle.bean;

/**
 * 某条动态被赞(或取消赞)后的新内容
 */
public class LikeEvent {
    private final MeCircleBean dynamicInfo;

    public LikeEvent(MeCircleBean dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public MeCircleBean getDynamicInfo() {
        return dynamicInfo;
    }
}
