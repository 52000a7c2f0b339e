/*
 * Singleton that forwards each posted event to the RxBus singleton, where it reaches the
 * subscribers of that event's type.
 */
package com.dratavan.xchat_android_library.event;

import com.dratavan.xchat_android_library.rxbus.RxBus;

/**
 * 事件分发: 交给 RxBus, 由按类型订阅的界面处理
 */
public class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getDefault() {
        return instance;
    }

    public void post(Object event) {
        RxBus.get().post(event);
    }
}
