/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 * P2P and team messages reach the observers registered while their receiver was signed in.
 */
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MsgServiceObserve {
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    /** Receive observers and the account signed in when each was registered. */
    private final Map<Observer<List<IMMessage>>, String> messageObservers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) {
            notificationObservers.add(observer);
        } else {
            notificationObservers.remove(observer);
        }
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            messageObservers.put(observer, MsgService.account());
        } else {
            messageObservers.remove(observer);
        }
    }

    /** Hands the message to account's observers on the main thread. */
    void deliver(String account, IMMessage message) {
        mainHandler.post(() -> {
            for (Map.Entry<Observer<List<IMMessage>>, String> o : messageObservers.entrySet()) {
                if (o.getValue().equals(account)) {
                    o.getKey().onEvent(Collections.singletonList(message));
                }
            }
        });
    }
}
