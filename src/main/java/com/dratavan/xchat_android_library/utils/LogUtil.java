/*
 * Logs at info level; a null message is logged as the text null.
 */
package com.dratavan.xchat_android_library.utils;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
