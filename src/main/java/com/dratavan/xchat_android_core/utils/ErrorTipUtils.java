/*
 * Shows a failed request's message as a toast.
 */
package com.dratavan.xchat_android_core.utils;

import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * Tells the user a request failed.
 */
public class ErrorTipUtils {

    public static void showNetErrorTip(Throwable throwable) {
        // A null message falls back to the fixed retry text. An empty message shows nothing,
        // because ToastUtils skips empty text.
        ToastUtils.show(throwable.getMessage() == null ? "网络异常，请重试" : throwable.getMessage());
    }
}
