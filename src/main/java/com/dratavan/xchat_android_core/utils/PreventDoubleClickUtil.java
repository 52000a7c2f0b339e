/*
 * Decides whether a tap came too soon after the previous one, using one clock shared by all
 * callers.
 */
package com.dratavan.xchat_android_core.utils;

/**
 * 防重复点击: 距上次不足 500 毫秒算连点
 */
public class PreventDoubleClickUtil {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Each gap is measured from the previous call. For example, taps at t, t+300 and t+900 ms
        // return false, true, false.
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
