package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 用户资料: 取过的资料缓存在内存里
 */
public class UserModel extends BaseModel {
    private static volatile UserModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    private final Map<Long, UserInfo> cache = new ConcurrentHashMap<>();

    public static UserModel get() {
        if (instance == null) {
            synchronized (UserModel.class) {
                if (instance == null) {
                    instance = new UserModel();
                }
            }
        }
        return instance;
    }

    private UserModel() {
    }

    /**
     * The cached profile unless refresh is asked for or there is none yet.
     */
    public Single<UserInfo> getUserInfo(long uid, boolean refresh) {
        UserInfo cached = cache.get(uid);
        if (!refresh && cached != null) {
            return Single.just(cached);
        }
        return api.getUserInfo(uid)
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(info -> cache.put(uid, info));
    }

    /**
     * The signed-in user's profile if it has been fetched, else null.
     */
    public UserInfo getCacheLoginUserInfo() {
        return cache.get(AuthModel.get().getCurrentUid());
    }

    interface Api {
        @GET("/user/get")
        Single<ServiceResult<UserInfo>> getUserInfo(@Query("uid") long uid);
    }
}
