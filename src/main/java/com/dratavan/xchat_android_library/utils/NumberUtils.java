/*
 * Parses text to long or int, returning 0 for null, blank, malformed or out-of-range input. It
 * also formats balances: whole values without decimals, others with two.
 */
package com.dratavan.xchat_android_library.utils;

/**
 * 数字解析: 解析不了的文字当作 0
 */
public class NumberUtils {
    public static long parseLong(String value) {
        try {
            // Surrounding spaces are trimmed first, so " 42 " gives 42, while "4.2" and values
            // past Long.MAX_VALUE give 0.
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        return parseLong(value);
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    public static Integer parseInt(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 余额显示: 整数不带小数, 否则保留两位 */
    public static String formatNumber(double value) {
        // Casting to long and comparing detects whole values: 12.0 gives "12" and 12.5 gives
        // "12.50". Locale.US keeps the decimal separator a dot.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    public static String formatGold(double value) {
        return formatNumber(value);
    }

    public static String formatDiamond(double value) {
        return formatNumber(value);
    }

    /** A value that is no number is shown as given. */
    public static String formatDiamond(String value) {
        // parseDouble throws NullPointerException on null, which is caught here to return "0".
        // Text such as "abc" is returned unchanged.
        try {
            return formatNumber(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "0" : value;
        }
    }
}
