/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone.
 */
package com.dratavan.xchat_android_library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    public static String format(long millis, String pattern) {
        // A new formatter is made per call, so callers on different threads share no
        // SimpleDateFormat state. A bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getDateTimeString(long millis, String pattern) {
        return format(millis, pattern);
    }
}
