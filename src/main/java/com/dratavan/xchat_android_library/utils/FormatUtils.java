/*
 * Formats numbers for display.
 */
package com.dratavan.xchat_android_library.utils;

import java.math.BigDecimal;

/**
 * 数字格式化
 */
public class FormatUtils {

    /**
     * 去掉多余的小数位: 12.0 显示 12, 12.50 显示 12.5
     */
    public static String formatDouble(double value) {
        // valueOf goes through Double.toString, and toPlainString avoids exponents: 100.0 strips
        // to 1E+2 but prints as 100.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
