/*
 * RxJava transformers for network Singles. handleSchedulers runs the request on the io scheduler
 * and delivers results on the Android main thread. handleBeanData unwraps a ServiceResult into its
 * data or an error, and singleMainResult chains both.
 */
package com.dratavan.xchat_android_core.utils.net;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的线程切换与 ServiceResult 拆包
 */
public class RxHelper {

    /**
     * 在 io 线程请求, 主线程回调
     */
    public static <T> SingleTransformer<T, T> handleSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取出 data; 失败时以服务端的 message 结束
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> handleBeanData() {
        return upstream -> upstream.flatMap(result -> {
            // A success without data also becomes an error, because a Single cannot emit null.
            if (result.isSuccess() && result.getData() != null) {
                return Single.just(result.getData());
            }
            return Single.error(new Exception(result.getMessage()));
        });
    }

    /**
     * 线程切换并取出 data
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> singleMainResult() {
        // Unwrapping runs before observeOn, so both the data and the server's message arrive on
        // the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .compose(RxHelper.<T>handleBeanData())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
