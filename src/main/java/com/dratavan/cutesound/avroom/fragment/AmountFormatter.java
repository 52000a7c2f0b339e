/*
 * Amounts under 10000 show as they are; larger ones show in 万 with one decimal and a dot separator
 * (Locale.US), so 123456 becomes "12.3万".
 */
package com.dratavan.cutesound.avroom.fragment;

import java.util.Locale;

/**
 * 榜单数值的显示: 一万及以上以"万"为单位, 保留一位小数
 */
public class AmountFormatter {

    public static String format(long amount) {
        if (amount < 10000) {
            return String.valueOf(amount);
        }
        return String.format(Locale.US, "%.1f万", amount / 10000.0);
    }
}
