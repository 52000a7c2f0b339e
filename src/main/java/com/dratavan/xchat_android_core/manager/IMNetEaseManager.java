/*
 * Singleton that turns incoming NIM chat-room messages into room-page events and carries out room
 * and chat actions. Its constructor registers one receive observer that matches each message by
 * attachment type. Roulette, car, queue-change, global-gift and gift-value messages are handled
 * and skipped, PK messages raise an event and only PK_END goes on, and the rest are stored in
 * AvRoomDataManager, offered to the gift bar and classified by noticeMessageKind. Events travel on
 * two PublishSubjects that are read on the main thread. Other methods delegate to AvRoomModel or
 * send messages for the room in AvRoomDataManager.mCurrentRoomInfo.
 */
package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.event.GiftShowInRoomEvent;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CardExchangeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GuestCardAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.PkAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftValueAttachment;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteAttachment;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * 云信消息: 收到的聊天室消息交给当前房间的数据, 麦序变化的通知重取麦序, 超级转盘消息变成房间事件 151–156, 座驾, 进房, 礼物, 宝箱中奖等消息变成房间页读的事件; 房间事件与送礼事件的推送; 房间内的消息发送与麦位操作; 私聊与群聊消息的发送
 */
public class IMNetEaseManager {
    /**
     * Volatile so that a thread reading it outside the lock in get() sees a fully built instance,
     * not a half-constructed one.
     */
    private static volatile IMNetEaseManager instance;

    /**
     * PublishSubject keeps no history: a page that subscribes late misses earlier room events, and
     * events emitted with no subscriber are dropped.
     */
    private final PublishSubject<RoomEvent> roomEventSubject = PublishSubject.create();
    /**
     * Kept apart from roomEventSubject so gift-effect subscribers receive only gift events, such
     * as RECEIVE_GIFT_MSG and GIFT_ALL_NOTICE.
     */
    private final PublishSubject<RoomEvent> sendGiftEventSubject = PublishSubject.create();
    private final PublishSubject<RelationShipEvent> relationShipEvents = PublishSubject.create();

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from building two instances, which would register the receive observer
     * twice and handle every message twice.
     */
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

    /**
     * Runs on the first get(), so chat-room messages are handled only from then on. The last
     * argument true registers the observer, and the lambda is stored nowhere, so it stays
     * registered.
     */
    private IMNetEaseManager() {
        NIMChatRoomSDK.getChatRoomServiceObserve().observeReceiveMessage(
                (Observer<List<ChatRoomMessage>>) messages -> {
                    // Each message in the batch is handled on its own, and a branch that ends in
                    // continue keeps that message out of the public-screen list.
                    for (ChatRoomMessage message : messages) {
                        if (message.getAttachment() instanceof RouletteAttachment) {
                            RouletteAttachment roulette = (RouletteAttachment) message.getAttachment();
                            // No fixed constant is used here: the code is whatever sub-type the
                            // roulette attachment carries, and receivers read the prize from
                            // getRoulette().
                            noticeRoomEvent(new RoomEvent().setEvent(roulette.getSecond()).setRoulette(roulette.rouletteItemBean));
                            continue;
                        }
                        if (message.getAttachment() instanceof CarAttachment) {
                            RoomEvent carEvent = new RoomEvent().setEvent(RoomEvent.CAR_ENTER_ROOM);
                            // The car attachment rides on the public mRoomCarMsgAttachment field,
                            // and the event's chat-room message stays null.
                            carEvent.mRoomCarMsgAttachment = (CarAttachment) message.getAttachment();
                            noticeRoomEvent(carEvent);
                            continue;
                        }
                        if (message.getAttachment() instanceof ChatRoomNotificationAttachment && ((ChatRoomNotificationAttachment)
                                message.getAttachment()).getType() == NotificationType.ChatRoomQueueChange) {
                            // Queue-change notifications do not reach the screen; the mic queue is
                            // fetched again instead.
                            AvRoomModel.get().refreshMicQueue();
                            continue;
                        }
                        if (message.getAttachment() instanceof RoomGiftAttachment) {
                            // Goes on the gift subject, not the room subject, so only gift-effect
                            // subscribers see it.
                            noticeSendGiftEvent(new RoomEvent().setEvent(RoomEvent.GIFT_ALL_NOTICE).setRoomGiftAllNotification(
                                    ((RoomGiftAttachment) message.getAttachment()).getRoomGiftAllNotificaiton()));
                            continue;
                        }
                        if (message.getAttachment() instanceof RoomGiftValueAttachment) {
                            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.GIFT_VALUE_SYNC).setChatRoomMessage(message));
                            continue;
                        }
                        // PK 消息是房间事件; 只有结果也上公屏
                        if (message.getAttachment() instanceof PkAttachment) {
                            int second = ((PkAttachment) message.getAttachment()).getSecond();
                            // Start, end and vote sub-types map to their own codes, and any other
                            // value, including an unknown one, becomes PK_CANCEL. For example, a
                            // second equal to CUSTOM_CRIT_ROOM_PK_VOTE emits PK_VOTE and is then
                            // skipped.
                            noticeRoomEvent(new RoomEvent().setEvent(second == CustomAttachment.CUSTOM_CRIT_ROOM_PK_START ? RoomEvent.PK_START
                                    : second == CustomAttachment.CUSTOM_CRIT_ROOM_PK_END ? RoomEvent.PK_END
                                    : second == CustomAttachment.CUSTOM_CRIT_ROOM_PK_VOTE ? RoomEvent.PK_VOTE : RoomEvent.PK_CANCEL)
                                    .setChatRoomMessage(message));
                            if (second != CustomAttachment.CUSTOM_CRIT_ROOM_PK_END) {
                                continue;
                            }
                        }
                        // Reached by every message that no branch above consumed, plus PK_END. The
                        // message is stored first, then offered to the gift bar and to
                        // noticeMessageKind, so one gift message can feed both the bar and the
                        // effect.
                        AvRoomDataManager.get().addChatRoomMessage(message);
                        postGiftShow(message);
                        noticeMessageKind(message);
                    }
                }, true);
    }

    /**
     * 消息里的事件交给房间页: 有人进房是贵宾欢迎条, 别人送的礼物播礼物特效(自己送的在送出时已播)
     */
    private void noticeMessageKind(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        // The uid is compared as decimal text because NIM accounts are strings, so uid 123 matches
        // account "123".
        boolean fromMe = String.valueOf(AuthModel.get().getCurrentUid()).equals(message.getFromAccount());
        // Only the first matching branch runs, so each message raises at most one event here. When
        // fromMe is true, a gift branch is passed over and the later checks are tried.
        if (attachment instanceof ChatRoomNotificationAttachment
                && ((ChatRoomNotificationAttachment) attachment).getType() == NotificationType.ChatRoomMemberIn) {
            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.MEMBER_IN_WELCOME).setChatRoomMessage(message));
        } else if (attachment instanceof GiftAttachment && !fromMe) {
            noticeSendGiftEvent(new RoomEvent().setEvent(RoomEvent.RECEIVE_GIFT_MSG)
                    .setGiftReceiveInfo(((GiftAttachment) attachment).getGiftReceiveInfo()));
        } else if (attachment instanceof MultiGiftAttachment && !fromMe) {
            noticeSendGiftEvent(new RoomEvent().setEvent(RoomEvent.RECEIVE_MULTI_GIFT_MSG)
                    .setMultiGiftReceiveInfo(((MultiGiftAttachment) attachment).getMultiGiftReceiveInfo()));
        } else if (attachment instanceof GuestCardAttachment) {
            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.GUEST_CARD).setChatRoomMessage(message));
        } else if (attachment instanceof CardExchangeAttachment) {
            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.CARD_EXCHANGE).setChatRoomMessage(message));
        } else if (attachment instanceof RoomBoxPrizeAttachment) {
            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.BOX_PRIZE_NOTICE).setChatRoomMessage(message));
        }
    }

    /** 房间里的送礼消息交给最近送礼展示条 */
    private static void postGiftShow(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        GiftShowInRoomEvent event = new GiftShowInRoomEvent();
        // At most one attachment field of the event is set, and any other attachment type returns
        // before anything is posted.
        if (attachment instanceof GiftAttachment) {
            event.mGiftAttachment = (GiftAttachment) attachment;
        } else if (attachment instanceof MultiLuckyGiftAttachment) {
            event.multiLuckyGiftAttachment = (MultiLuckyGiftAttachment) attachment;
        } else if (attachment instanceof MultiGiftAttachment) {
            event.multiGiftAttachment = (MultiGiftAttachment) attachment;
        } else {
            return;
        }
        // Posted on the thread that delivered the message, and switching threads is left to each
        // subscriber's EventBus thread mode.
        EventBus.getDefault().post(event);
    }

    public Observable<RoomEvent> getChatRoomEventObservable() {
        // Every subscriber runs on the main thread, whatever thread called noticeRoomEvent. Each
        // call returns a new Observable over the same subject.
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
        // The false argument marks a first send, not a resend. The internal senders below pass a
        // null callback.
        NIMChatRoomSDK.getChatRoomService().sendMessage(message, false).setCallback(callback);
    }

    /** position 麦位上的人下麦 */
    public Single<String> downMicroPhoneBySdk(int position) {
        // Success maps whatever seats result comes back to a fixed text, and an error passes
        // through the Single unchanged.
        return AvRoomModel.get().downMicroPhone(position).map(seats -> "下麦成功");
    }

    /** 设或取消 account 为房间管理员 */
    public void markManagerListBySdk(String roomId, String account, boolean mark, RequestCallback<ChatRoomMember> callback) {
        // Subscribes here, so the request runs even with a null callback. The returned Disposable
        // is dropped, so the call cannot be cancelled.
        AvRoomModel.get().markManager(NumberUtils.toLong(account), mark).subscribe(member -> {
            if (callback != null) {
                callback.onSuccess(member);
            }
        }, e -> {
            if (callback != null) {
                callback.onException(e);
            }
        });
    }

    /** 把 account 加入或移出房间黑名单; 加入时他被请出房间 */
    public Single<String> markBlackListBySdk(String roomId, String account, boolean mark) {
        return AvRoomModel.get().markBlackList(NumberUtils.toLong(account), mark);
    }

    /** 拉黑后发到房间的提示 */
    public Single<ChatRoomMessage> markBlackListBySdk(String roomId, String account, boolean mark, String nick) {
        // Only builds the text message and sends nothing. For example, mark true and nick "A" give
        // the text "A被加入了黑名单".
        return Single.just(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId,
                nick + (mark ? "被加入了黑名单" : "被移出了黑名单")));
    }

    /** 把 account 踢出房间 */
    public Single<String> kickMemberFromRoomBySdk(long roomId, long account, Map<String, Object> extension) {
        // This overload performs the kick; the overload taking nick only builds the notice.
        return AvRoomModel.get().kickMember(account);
    }

    /** 踢人后发到房间的提示 */
    public Single<ChatRoomMessage> kickMemberFromRoomBySdk(long roomId, long account, String nick) {
        return Single.just(ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(roomId), nick + "被踢出了房间"));
    }

    /** 抱下麦后发到房间的提示 */
    public Single<ChatRoomMessage> kickMicroPhoneBySdk(long account, String nick, long roomId) {
        return Single.just(ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(roomId), nick + "被抱下了麦"));
    }

    /** 被踢的是自己时发出被踢出房间事件 */
    public void noticeKickOutChatMember(ChatRoomKickOutEvent reason, String account) {
        if (String.valueOf(AuthModel.get().getCurrentUid()).equals(account)) {
            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.KICK_OUT_ROOM).setReason(reason).setAccount(account));
        }
    }

    /**
     * 把 position 麦位上的人抱下麦(自己在麦上时是自己下麦)
     */
    public void downMicroPhoneBySdk(int position, SimpleCallback<String> callback) {
        // Failures reach the callback with code -1 and the throwable's message, which can be null.
        // The subscription is not kept, so it cannot be cancelled.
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

    /** 欢迎刚进房的人: 公屏发一句欢迎 */
    public void sendWelcomeMsg(String nick, long targetUid) {
        sendRoomText("欢迎 " + nick + " 来到房间");
    }

    /** 收藏房间后在公屏告诉大家 */
    public void sendFavorites() {
        sendRoomText("收藏了房间");
    }

    /**
     * 公屏开关变了: 记下服务端给的房间信息, 并发出房间信息更新事件
     */
    public Single<RoomInfo> closeOpenScreen(long roomId, RoomInfo roomInfo) {
        // Deferred: nothing is stored or emitted until the Single is subscribed, and it then runs
        // on the subscribing thread. The field is set before ROOM_INFO_UPDATE goes out, so
        // subscribers reading mCurrentRoomInfo see the new info.
        return Single.fromCallable(() -> {
            AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
            noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.ROOM_INFO_UPDATE));
            return roomInfo;
        });
    }

    /** 公屏关着时只给自己看的提示 */
    public void addCloseScreenMessages(ChatRoomMessage message) {
        // Added to the local list only and not sent from here, which is why only this client sees
        // it.
        AvRoomDataManager.get().addChatRoomMessage(message);
    }

    /** 自己的座驾进场: 发座驾消息, 房间里的人播放它的特效 */
    public Single<ChatRoomMessage> sendCarPlayRoomMsgBySdk(String effect, long uid, String nick) {
        return Single.fromCallable(() -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            CarAttachment attachment = new CarAttachment(CustomAttachment.CUSTOM_MESS_HEAD_CAR,
                    CustomAttachment.CUSTOM_MESS_SUB_CAR_ENTER_ROOM);
            attachment.effect = effect;
            attachment.uid = uid;
            attachment.nick = nick;
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                    roomInfo == null ? "" : String.valueOf(roomInfo.getRoomId()), attachment);
            // With no current room, the message is still built and returned but not sent.
            if (roomInfo != null) {
                sendChatRoomMessage(message, null);
            }
            return message;
        });
    }

    private void sendRoomText(String text) {
        // Read at call time. When no room is current, the text is dropped silently and no callback
        // reports it.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(roomInfo.getRoomId()), text), null);
        }
    }

    /**
     * 好友关系变化
     */
    public Observable<RelationShipEvent> getRelationShipEventObservable() {
        // Returned without observeOn, so subscribers run on whichever thread emits, unlike the
        // room and gift observables.
        return relationShipEvents;
    }

    /**
     * 发一条私聊或群聊消息: 经云信发给对方(群里的每个成员), 发出后交回这条消息
     */
    public Single<IMMessage> sendMessage(IMMessage message) {
        // Single.create starts the send on each subscription, so subscribing twice sends twice.
        return Single.create(emitter -> NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Only code 200 counts as success. Otherwise the SDK's throwable is used,
                        // or one built from the code: for example, code 408 with no throwable
                        // errors with "发送失败: 408".
                        if (code == 200) {
                            emitter.onSuccess(message);
                        } else {
                            emitter.onError(exception != null ? exception : new Exception("发送失败: " + code));
                        }
                    }
                }));
    }
}
