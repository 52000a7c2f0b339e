/*
 * Carries only a public page index, set and read directly.
 */
package com.dratavan.cutesound.avroom.goldbox.event;

/**
 * 宝箱奖池要显示的页 (sticky)
 */
public class GoldBoxPageEvent {
    public int page;
}
