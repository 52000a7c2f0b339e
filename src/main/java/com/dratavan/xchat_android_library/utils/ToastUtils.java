/*
 * Shows short toasts through the application context. The variants without a context take it from
 * BasicConfig, and a null context or empty text shows nothing.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class ToastUtils {

    public static void show(String msg) {
        // Before BasicConfig.setAppContext has run, the context is null, so nothing is shown.
        show(BasicConfig.INSTANCE.getAppContext(), msg);
    }

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg);
    }
}
