/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 */
package com.netease.nimlib.sdk;

/** The result of a call, handed to the callback as soon as one is set. */
public class InvocationFuture<T> {
    private final int code;
    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
