package com.dratavan.xchat_android_core.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Text helpers of the moments.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Gift values from ten thousand up show in 万 with one decimal.
     */
    public static String formatCirclePlazaGiftCount(long count) {
        return count >= 10000 ? String.format(Locale.CHINA, "%.1f万", count / 10000f) : String.valueOf(count);
    }

    /**
     * The moment's text as shown: line ends trimmed, runs of blank lines kept to one.
     */
    public static String refreshEditTextUI(String text) {
        return text == null ? null : text.trim().replaceAll("\n{3,}", "\n\n");
    }
}
