/*
 * Builds web page addresses from the service base URL.
 */
package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

/**
 * 网页地址: 都在服务器下
 */
public class UriProvider {

    /**
     * Read once when the class loads. Trailing slashes are stripped so that the paths, which start
     * with "/", never produce "//"; for example, a base ending in "//" loses both slashes.
     */
    public static String JAVA_WEB_URL = ServiceProvider.getBaseUrl().replaceAll("/+$", "");

    /** 实名认证 */
    public static String getMengshengRealNamePage() {
        return JAVA_WEB_URL + "/mengxi/app/realname/index.html";
    }

    /** 娱乐榜单, 调用方在后面接 "&rank=" */
    public static String getFunRank() {
        return JAVA_WEB_URL + "/mengxi/app/rank/index.html?type=fun";
    }

    /** 等级, 调用方在后面接 uid */
    public static String getLevelUrl() {
        return JAVA_WEB_URL + "/mengxi/app/level/index.html?uid=";
    }

    /** 家族等级 */
    public static String familyLevel() {
        return JAVA_WEB_URL + "/mengxi/app/family/level.html";
    }
}
