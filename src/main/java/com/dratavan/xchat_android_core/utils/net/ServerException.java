/*
 * Checked exception that keeps the server's numeric code with its message, so callers can branch
 * on the code.
 */
package com.dratavan.xchat_android_core.utils.net;

/**
 * 服务器拒绝的请求(如未实名认证)
 */
public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
