package com.dratavan.xchat_android_core.utils;

/**
 * The current time in milliseconds.
 */
public class CurrentTimeUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
