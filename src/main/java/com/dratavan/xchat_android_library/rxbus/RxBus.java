/*
 * Process-wide event bus built on one subject.
 */
package com.dratavan.xchat_android_library.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: post 的事件交给按类型订阅的观察者
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * Serialized so that posts from several threads reach observers one at a time. A
     * PublishSubject gives each observer only the events posted after it subscribes.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus get() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
