package com.dratavan.xchat_android_library.b.a;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

/**
 * 网络接口的提供者: 交给 ServiceProvider 创建
 */
public class a_2 {

    public static <T> T a(Class<T> service) {
        return ServiceProvider.create(service);
    }
}
