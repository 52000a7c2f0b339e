package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

/**
 * 网页地址: 与接口同一个服务器
 */
public class UriProvider {
    public static final String JAVA_WEB_URL = ServiceProvider.getBaseUrl().replaceAll("/+$", "");

    /** 实名认证页 */
    public static String getMengshengRealNamePage() {
        return JAVA_WEB_URL + "/mengxi/app/realname";
    }
}
