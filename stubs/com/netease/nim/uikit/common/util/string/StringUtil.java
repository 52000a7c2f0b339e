/*
 * Stand-in for the NIM UIKit utilities (not served): only the members the project calls.
 */
package com.netease.nim.uikit.common.util.string;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isEmpty(String input) {
        return TextUtils.isEmpty(input) || input.trim().isEmpty();
    }
}
