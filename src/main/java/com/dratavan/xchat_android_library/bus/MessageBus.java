package com.dratavan.xchat_android_library.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's message bus: posts go to the subscribers of the object's type.
 */
public class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus get() {
        return INSTANCE;
    }

    public void post(Object message) {
        EventBus.getDefault().post(message);
    }
}
