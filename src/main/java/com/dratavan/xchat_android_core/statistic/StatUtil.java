/*
 * Shorthand that passes an event id and label to the shared StatisticManager.
 */
package com.dratavan.xchat_android_core.statistic;

/**
 * 埋点的简写
 */
public class StatUtil {

    public static void onEvent(String eventId, String label) {
        StatisticManager.Instance().onEvent(eventId, label);
    }
}
