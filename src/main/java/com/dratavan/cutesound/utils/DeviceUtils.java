package com.dratavan.cutesound.utils;

import com.dratavan.xchat_android_core.auth.AuthModel;

/**
 * 当前登录用户
 */
public class DeviceUtils {
    public static long getUid() {
        return AuthModel.get().getCurrentUid();
    }

    public static long getCurrentUid() {
        return AuthModel.get().getCurrentUid();
    }
}
