/*
 * Sends the current uid together with the phone number and SMS code from the two observable
 * fields, and receives a token string from the server.
 */
package com.dratavan.cutesound.ui.setting.viewmodel;

import android.databinding.ObservableField;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 青少年模式密码申诉: 绑定的手机号与短信验证码换来实名认证的 token
 */
public class ForgetTeenagerPwdVm extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();

    private final Api api = ServiceProvider.create(Api.class);

    /**
     * 验证码不对或没填时提示原因, 不回 token
     */
    public Maybe<String> getToken() {
        // phone and code are read when getToken is called, not when the reply arrives. The compose
        // step turns the ServiceResult into the String.
        return api.getToken(AuthModel.get().getCurrentUid(), phone.get(), code.get())
                .compose(RxHelper.singleMainResult())
                .toMaybe()
                .onErrorResumeNext(e -> {
                    ToastUtils.show(e.getMessage());
                    return Maybe.empty();
                });
    }

    interface Api {
        @POST("/teenager/pwd/verifyCode")
        Single<ServiceResult<String>> getToken(@Query("uid") long uid, @Query("phone") String phone,
                                               @Query("code") String code);
    }
}
