/*
 * Holds the signed-in account for the app as a lazily created singleton. autoLogin reads the
 * account from a JVM system property, defaulting to DEFAULT_ACCOUNT, and passes it to login. A
 * successful login stores the uid and ticket, and a failed one clears them. A currentUid of 0
 * means signed out, and BillModel and CarModel send this uid to the server.
 */
package com.dratavan.xchat_android_core.auth;

import android.util.Log;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录态: 启动时以设置 mengxi.account 指定的账号登录, 保存服务端给的 uid 与 ticket
 */
public class AuthModel extends BaseModel {

    public static final String ACCOUNT_SETTING = "mengxi.account";
    public static final String DEFAULT_ACCOUNT = "mengxi";

    private static final String TAG = "AuthModel";
    private static volatile AuthModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    private long currentUid;
    private String ticket;

    public static AuthModel get() {
        if (instance == null) {
            synchronized (AuthModel.class) {
                if (instance == null) {
                    instance = new AuthModel();
                }
            }
        }
        return instance;
    }

    private AuthModel() {
    }

    /**
     * 以设置中的账号登录
     */
    public Single<LoginInfo> autoLogin() {
        return login(System.getProperty(ACCOUNT_SETTING, DEFAULT_ACCOUNT));
    }

    public Single<LoginInfo> login(String account) {
        // Nothing is sent or stored until the returned Single is subscribed.
        return api.login(account)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(info -> {
                    currentUid = info.uid;
                    ticket = info.ticket;
                })
                .doOnError(e -> {
                    Log.w(TAG, "login " + account + " failed: " + e.getMessage());
                    // The error still reaches the subscriber; only the stored state is cleared.
                    logout();
                });
    }

    public void logout() {
        currentUid = 0;
        ticket = null;
    }

    public long getCurrentUid() {
        return currentUid;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * 云信聊天室随登录一起进入, 登录成功即可收发消息
     */
    public boolean isImLogin() {
        // Checks only the uid, so it is true right after a successful login and false after
        // logout.
        return currentUid != 0;
    }

    public static class LoginInfo {
        public long uid;
        public String ticket;
    }

    interface Api {
        @POST("/acc/login")
        Single<ServiceResult<LoginInfo>> login(@Query("account") String account);
    }
}
