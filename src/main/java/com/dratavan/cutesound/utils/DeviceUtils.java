package com.dratavan.cutesound.utils;

import android.provider.Settings;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** 本机的 ANDROID_ID */
    public static String getDeviceId() {
        return Settings.Secure.getString(BasicConfig.INSTANCE.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
