package com.dratavan.xchat_android_core.manager;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * 云信消息: 收到的聊天室消息交给当前房间的数据
 */
public class IMNetEaseManager {
    private static volatile IMNetEaseManager instance;

    private final PublishSubject<RelationShipEvent> relationShipEvents = PublishSubject.create();

    public static IMNetEaseManager get() {
        if (instance == null) {
            synchronized (IMNetEaseManager.class) {
                if (instance == null) {
                    instance = new IMNetEaseManager();
                }
            }
        }
        return instance;
    }

    private IMNetEaseManager() {
        NIMChatRoomSDK.getChatRoomServiceObserve().observeReceiveMessage(
                (Observer<List<ChatRoomMessage>>) messages -> {
                    for (ChatRoomMessage message : messages) {
                        AvRoomDataManager.get().addChatRoomMessage(message);
                    }
                }, true);
    }

    /**
     * 好友关系变化
     */
    public Observable<RelationShipEvent> getRelationShipEventObservable() {
        return relationShipEvents;
    }

    /**
     * 发一条私聊消息. 这里没有私聊服务端, 消息原样作为已发出交回
     */
    public Single<IMMessage> sendMessage(IMMessage message) {
        return Single.fromCallable(() -> message);
    }
}
