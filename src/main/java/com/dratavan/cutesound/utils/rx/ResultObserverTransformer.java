/*
 * Unwraps a ServiceResult single into its data. Failed results and stream errors both become a
 * Single that never emits, with the message optionally shown as a toast first.
 */
package com.dratavan.cutesound.utils.rx;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * 取出成功结果的数据交给订阅者; 失败的请求不交给订阅者, 需要时提示失败原因
 */
public class ResultObserverTransformer<T> implements SingleTransformer<ServiceResult<T>, T> {
    private final boolean showError;

    public ResultObserverTransformer() {
        this(false);
    }

    public ResultObserverTransformer(boolean showError) {
        this.showError = showError;
    }

    @Override
    public SingleSource<T> apply(Single<ServiceResult<T>> upstream) {
        return upstream.flatMap(result -> {
            // A success with null data also counts as a failure.
            if (result.isSuccess() && result.getData() != null) {
                return Single.just(result.getData());
            }
            return fail(result.getMessage());
        }).onErrorResumeNext(e -> fail(e.getMessage()));
    }

    private Single<T> fail(String message) {
        if (showError) {
            ToastUtils.show(message);
        }
        // Subscribers get neither a value nor an error, so none of their callbacks run.
        return Single.never();
    }
}
