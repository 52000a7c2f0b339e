/*
 * Singleton whose certification type starts at 0 and is replaced once the server answers.
 */
package com.dratavan.xchat_android_core.certification;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * 实名认证配置: 开播前是否要先认证. 类型在第一次取用时向服务器要, 回来之前按 0 (不用认证);
 * 没要到(网络不通)时下次取用再要, 不让一次失败的请求把认证关掉.
 */
public class CertificationModel extends BaseModel {
    /**
     * Created inside the synchronized get(), so only one instance exists.
     */
    private static CertificationModel instance;

    interface Api {
        @GET("/certification/type")
        Single<ServiceResult<Integer>> getCertificationType();
    }

    /** 0 不用认证, 1 需先认证才能开播, 2 可以先开播 */
    private int certificationType;
    private boolean loaded;

    /**
     * Until a load succeeds, each call starts another request, so a caller that reads the type
     * right away still sees 0.
     */
    public static synchronized CertificationModel get() {
        if (instance == null) {
            instance = new CertificationModel();
        }
        if (!instance.loaded) {
            instance.loadCertificationType();
        }
        return instance;
    }

    private void loadCertificationType() {
        // Failures are ignored and leave loaded false, which lets the next get() try again.
        ServiceProvider.create(Api.class).getCertificationType()
                .compose(RxHelper.<Integer>handleBeanData())
                .compose(RxHelper.<Integer>handleSchedulers())
                .subscribe(type -> {
                    certificationType = type;
                    // This is the only place loaded is set, after a value arrives.
                    loaded = true;
                }, e -> {
                });
    }

    public int getCertificationType() {
        return certificationType;
    }
}
