/*
 * Result callback for one request: the data on success, or a numeric code and message on failure.
 */
package com.dratavan.xchat_android_library.base.http.callback;

/**
 * 一次请求的结果回调
 */
public interface SimpleCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String error);
}
