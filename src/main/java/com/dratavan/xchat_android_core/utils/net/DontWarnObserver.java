package com.dratavan.xchat_android_core.utils.net;

import io.reactivex.functions.BiConsumer;

/**
 * 结果回调: 成功时 error 为 null, 失败时 t 为 null 而 error 是失败的说明
 */
public class DontWarnObserver<T> implements BiConsumer<T, Throwable> {

    @Override
    public final void accept(T t, Throwable throwable) {
        accept(t, throwable == null ? null : throwable.getMessage());
    }

    public void accept(T t, String error) {
    }
}
