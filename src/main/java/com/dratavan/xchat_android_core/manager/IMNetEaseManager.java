package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * 云信消息: 收到的聊天室消息交给当前房间的数据; 房间事件与送礼事件的推送; 房间内的消息发送与麦位操作
 */
public class IMNetEaseManager {
    private static volatile IMNetEaseManager instance;

    private final PublishSubject<RoomEvent> roomEventSubject = PublishSubject.create();
    private final PublishSubject<RoomEvent> sendGiftEventSubject = PublishSubject.create();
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
                        noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.RECEIVE_MSG).setChatRoomMessage(message));
                    }
                }, true);
    }

    public Observable<RoomEvent> getChatRoomEventObservable() {
        return roomEventSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RoomEvent> getSendGiftRoomEventObservable() {
        return sendGiftEventSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public void noticeRoomEvent(RoomEvent event) {
        roomEventSubject.onNext(event);
    }

    public void noticeSendGiftEvent(RoomEvent event) {
        sendGiftEventSubject.onNext(event);
    }

    /**
     * 发一条聊天室消息; 成功后它和别人的消息一样经聊天室回到公屏
     */
    public void sendChatRoomMessage(ChatRoomMessage message, RequestCallback<Void> callback) {
        NIMChatRoomSDK.getChatRoomService().sendMessage(message, false).setCallback(callback);
    }

    /**
     * 把 position 麦位上的人抱下麦(自己在麦上时是自己下麦)
     */
    public void downMicroPhoneBySdk(int position, SimpleCallback<String> callback) {
        AvRoomModel.get().downMicroPhone(position).subscribe(seats -> {
            if (callback != null) {
                callback.onSuccess("下麦成功");
            }
        }, e -> {
            if (callback != null) {
                callback.onFail(-1, e.getMessage());
            }
        });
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
