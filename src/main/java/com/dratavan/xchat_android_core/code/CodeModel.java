/*
 * Lazily created singleton that asks the server to send a verification SMS and reports the outcome
 * as a Maybe.
 */
package com.dratavan.xchat_android_core.code;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 短信验证码
 */
public class CodeModel extends BaseModel {
    private static volatile CodeModel instance;

    private final Api api = ServiceProvider.create(Api.class);

    public static CodeModel get() {
        if (instance == null) {
            synchronized (CodeModel.class) {
                if (instance == null) {
                    instance = new CodeModel();
                }
            }
        }
        return instance;
    }

    private CodeModel() {
    }

    /**
     * 给 phone 发验证码 (type 1: 青少年模式密码申诉); 发不出时提示原因, 不回结果
     */
    public Maybe<String> sendCode(String phone, int type) {
        // Nothing is requested until the Maybe is subscribed.
        return api.sendCode(phone, type)
                .compose(RxHelper.singleMainResult())
                .toMaybe()
                .onErrorResumeNext(e -> {
                    // The error message is shown, then the stream completes empty, so subscribers
                    // get a value only on success and never an error.
                    ToastUtils.show(e.getMessage());
                    return Maybe.empty();
                });
    }

    interface Api {
        @POST("/sms/getCode")
        Single<ServiceResult<String>> sendCode(@Query("phone") String phone, @Query("type") int type);
    }
}
