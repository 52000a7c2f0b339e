package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

/**
 * Addresses of the app's web pages on the server.
 */
public class UriProvider {
    /** The server's web root, without the trailing slash. */
    public static final String JAVA_WEB_URL = ServiceProvider.getBaseUrl().replaceAll("/+$", "");

    public static String familyLevel() {
        return ServiceProvider.getBaseUrl() + "modules/family/level.html";
    }
}
