/*
 * Logs debug messages under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.dratavan.cutesound.utils;

import android.util.Log;

public class LogUtil2 {
    private static final String TAG = "LogUtil2";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
