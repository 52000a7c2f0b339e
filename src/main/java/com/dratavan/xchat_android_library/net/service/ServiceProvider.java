/*
 * Builds Retrofit service interfaces from one shared Retrofit instance with Gson conversion and
 * RxJava 2 call adapters. The server address comes from a system property, with a local default.
 */
package com.dratavan.xchat_android_library.net.service;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口; 服务端地址取设置 mengxi.server, 默认本机
 */
public class ServiceProvider {

    public static final String BASE_URL_SETTING = "mengxi.server";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    public static synchronized <T> T create(Class<T> service) {
        // The Retrofit instance is built once under the class lock. The base URL is read only
        // here, so a later change to the property has no effect. Retrofit rejects a base URL that
        // does not end in /.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
