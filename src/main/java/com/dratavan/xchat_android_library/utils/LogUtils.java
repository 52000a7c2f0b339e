/*
 * Logs at debug level, passing the tag and message through unchanged.
 */
package com.dratavan.xchat_android_library.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
