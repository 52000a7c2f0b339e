package com.dratavan.cutesound.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import io.reactivex.plugins.RxJavaPlugins;

public class XChatApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context a() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        BasicConfig.INSTANCE.setAppContext(context);
        // a refused request whose screen handles it in doOnError and subscribes without onError ends here
        RxJavaPlugins.setErrorHandler(e -> Log.w("XChatApplication", e));
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        IMNetEaseManager.get();
        AuthModel.get().autoLogin().subscribe(info -> {
            UserModel.get().requestUserInfo(info.uid);
            CertificationModel.get();
            GiftModel.get();
            InitialModel.get().getCacheInitInfo();
            PayModel.get().getWalletInfo(info.uid).subscribe(wallet -> {
            }, e -> {
            });
        }, e -> ToastUtils.show(e.getMessage()));
    }
}
