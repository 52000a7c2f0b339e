/*
 * Logs at error level; a null message is logged as the text null.
 */
package com.dratavan.xchat_android_library.utils.log;

import android.util.Log;

/**
 * 日志
 */
public class c {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
