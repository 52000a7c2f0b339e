/*
 * Gives static access to the logged-in user's id and cached info through AuthModel and UserModel,
 * and to the device's ANDROID_ID.
 */
package com.dratavan.cutesound.utils;

import android.provider.Settings;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 设备信息与当前登录用户
 */
public class DeviceUtils {
    /**
     * Returns the same value as getCurrentUid.
     */
    public static long getUid() {
        return AuthModel.get().getCurrentUid();
    }

    public static long getCurrentUid() {
        return AuthModel.get().getCurrentUid();
    }

    /** 当前登录用户取过的资料, 还没取过时为 null */
    public static UserInfo getUserInfo() {
        return UserModel.get().getCacheLoginUserInfo();
    }

    /** 本机的 ANDROID_ID */
    public static String getDeviceId() {
        // Reads through BasicConfig's app context, so that context must be set before this is
        // called.
        return Settings.Secure.getString(BasicConfig.INSTANCE.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
