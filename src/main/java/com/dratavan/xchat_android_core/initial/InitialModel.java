package com.dratavan.xchat_android_core.initial;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The app's start settings, kept once loaded.
 */
public class InitialModel extends BaseModel {

    private static final InitialModel INSTANCE = new InitialModel();

    private final Api api = ServiceProvider.create(Api.class);
    private InitInfo cacheInitInfo;

    public static InitialModel get() {
        return INSTANCE;
    }

    /**
     * The settings loaded so far; null until the first load, which a call with none cached starts.
     */
    public InitInfo getCacheInitInfo() {
        if (cacheInitInfo == null) {
            loadInitInfo().subscribe(info -> {
            }, e -> {
            });
        }
        return cacheInitInfo;
    }

    /**
     * The settings: the cached ones, or the server's, which are then kept.
     */
    public Single<InitInfo> loadInitInfo() {
        if (cacheInitInfo != null) {
            return Single.just(cacheInitInfo);
        }
        return api.init()
                .compose(RxHelper.<InitInfo>handleBeanData())
                .compose(RxHelper.<InitInfo>handleSchedulers())
                .doOnSuccess(info -> cacheInitInfo = info);
    }

    interface Api {
        @GET("client/init")
        Single<ServiceResult<InitInfo>> init();
    }
}
