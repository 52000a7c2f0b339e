/*
 * Writes analytics events to the Android info log under the tag StatisticManager, as the id and
 * label, plus, in the second form, the params map's string form.
 */
package com.dratavan.xchat_android_core.statistic;

import android.util.Log;

import java.util.Map;

/**
 * 统计: 事件只记在日志里, 不上报
 */
public class StatisticManager {
    private static final StatisticManager instance = new StatisticManager();

    public static StatisticManager Instance() {
        return instance;
    }

    public void onEvent(String eventId, String label) {
        Log.i("StatisticManager", eventId + " " + label);
    }

    public void onEvent(String eventId, String label, Map<String, String> params) {
        Log.i("StatisticManager", eventId + " " + label + " " + params);
    }
}
