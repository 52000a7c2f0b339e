package com.dratavan.cutesound.utils;

import android.app.Activity;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 发布前的账号检查
 */
public class UserCheckUtils {

    /**
     * True (with a hint) while no account is signed in.
     */
    public static boolean isBlocked(Activity activity) {
        if (AuthModel.get().getCurrentUid() == 0) {
            ToastUtils.show("请先登录");
            return true;
        }
        return false;
    }
}
