package com.dratavan.xchat_android_library.utils;

/**
 * 数字解析: 解析不了的文字当作 0
 */
public class NumberUtils {
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        return parseLong(value);
    }

    /** 一万及以上以"万"为单位, 保留一位小数: 12345 显示为 1.2万 */
    public static String formatNumber(double number) {
        if (number < 10000) {
            return String.valueOf((long) number);
        }
        return String.format(java.util.Locale.US, "%.1f万", number / 10000.0);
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
}
