/*
 * An immutable message carrying a page number for a subscriber to switch to.
 */
package com.dratavan.cutesound.home.event;

/**
 * 切到消息页的某个子页: 2 关注, 3 粉丝
 */
public class PageUpdateEvent {
    private final int page;

    public PageUpdateEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
