package com.dratavan.xchat_android_library.b.a;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

/**
 * 创建 Retrofit 接口, 同 ServiceProvider
 */
public class a_2 {
    public static <T> T a(Class<T> service) {
        return ServiceProvider.create(service);
    }
}
