/*
 * One flag with plain accessors; it is false until setReadFollow is called.
 */
package com.dratavan.xchat_android_core.circle.bean;

/**
 * 圈子红点: 关注的人有没有新动态
 */
public class RedPointInfo {
    private boolean readFollow;

    public boolean isReadFollow() {
        return readFollow;
    }

    public void setReadFollow(boolean readFollow) {
        this.readFollow = readFollow;
    }
}
