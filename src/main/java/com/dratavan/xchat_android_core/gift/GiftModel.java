/*
 * Keeps two gift catalogues in memory, normal and lucky, each fetched from the server, and sends
 * gifts in a room. The singleton's constructor starts both fetches, and every lookup calls
 * loadGiftLists again, so a list whose fetch failed is requested anew; until a fetch lands,
 * lookups see the empty list it started with. After a successful send, announce posts one
 * chat-room gift message per receiver, refreshes the wallet and raises a single or multi gift
 * event. Requests run on the io scheduler and their results come back on the Android main thread.
 */
package com.dratavan.xchat_android_core.gift;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.UserBackpackInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.event.RecieveGiftKnapMsgEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 礼物: 礼物列表与幸运礼物(开宝箱所得)列表, 首次使用时从服务端取来缓存; 房间里送礼物
 */
public class GiftModel extends BaseModel {
    /**
     * Volatile so the double-checked locking in get() never hands out a partly built instance.
     */
    private static volatile GiftModel instance;

    /**
     * Type codes compared with each GiftInfo's giftType in getGiftInfosByType.
     */
    public static final int GIFT_TYPE_NORMAL = 2;
    public static final int GIFT_TYPE_ACTIVITY = 4;

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * The fetch callbacks replace the list whole from an io thread and never change it in place,
     * so volatile is enough for readers on other threads to see the new list.
     */
    private volatile List<GiftInfo> giftInfos = new ArrayList<>();
    private volatile List<GiftInfo> luckyGiftInfos = new ArrayList<>();
    /**
     * Loaded and requesting flags for each list, touched only under this object's lock. The
     * requesting flag stops a second request while one is in flight, and the loaded flag stops any
     * further request after a success.
     */
    private boolean giftListLoaded;
    private boolean giftListRequesting;
    private boolean luckyGiftListLoaded;
    private boolean luckyGiftListRequesting;

    public static GiftModel get() {
        if (instance == null) {
            synchronized (GiftModel.class) {
                if (instance == null) {
                    instance = new GiftModel();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that get() is the only way in; both fetches start as soon as the instance exists.
     */
    private GiftModel() {
        loadGiftLists();
    }

    /** 还没取到的礼物列表再向服务端取一次 */
    private synchronized void loadGiftLists() {
        // Example: the first fetch fails, so the error callback clears giftListRequesting while
        // giftListLoaded stays false, and the next lookup sends a new request.
        if (!giftListLoaded && !giftListRequesting) {
            giftListRequesting = true;
            api.getGiftList().subscribeOn(Schedulers.io()).compose(RxHelper.handleBeanData())
                    .subscribe(list -> {
                        // Assigned before the flags change, so by the time giftListLoaded reads
                        // true the new list is already visible.
                        giftInfos = list;
                        synchronized (GiftModel.this) {
                            giftListLoaded = true;
                            giftListRequesting = false;
                        }
                    }, e -> {
                        synchronized (GiftModel.this) {
                            // A failure only clears the in-flight flag; the error is dropped and
                            // the cached list stays as it was, which is empty on a first load.
                            giftListRequesting = false;
                        }
                    });
        }
        // Same scheme for the lucky list with its own flags, so one list can be loaded while the
        // other's fetch has failed.
        if (!luckyGiftListLoaded && !luckyGiftListRequesting) {
            luckyGiftListRequesting = true;
            api.getLuckyGiftList().subscribeOn(Schedulers.io()).compose(RxHelper.handleBeanData())
                    .subscribe(list -> {
                        luckyGiftInfos = list;
                        synchronized (GiftModel.this) {
                            luckyGiftListLoaded = true;
                            luckyGiftListRequesting = false;
                        }
                    }, e -> {
                        synchronized (GiftModel.this) {
                            luckyGiftListRequesting = false;
                        }
                    });
        }
    }

    /**
     * Never waits for the fetch: returns null when the id is absent, including while the first
     * load is still running.
     */
    public GiftInfo findGiftInfoById(int giftId) {
        loadGiftLists();
        return find(giftInfos, giftId);
    }

    /**
     * Same lookup in the lucky list, also null if the id is absent or the list is not yet loaded.
     */
    public GiftInfo findLuckyGiftInfoById(int giftId) {
        loadGiftLists();
        return find(luckyGiftInfos, giftId);
    }

    /** 普通礼物(类型 2) */
    public List<GiftInfo> getGiftInfosByType() {
        return getGiftInfosByType(GIFT_TYPE_NORMAL);
    }

    /** 某一类型的礼物, 每次是新的列表 */
    public List<GiftInfo> getGiftInfosByType(int giftType) {
        loadGiftLists();
        // A fresh list each call, so a caller may change it without touching the cache; entries
        // keep the server's order, and an unloaded cache gives an empty list.
        List<GiftInfo> list = new ArrayList<>();
        for (GiftInfo info : giftInfos) {
            if (info.getGiftType() == giftType) {
                list.add(info);
            }
        }
        return list;
    }

    /** 活动礼物(类型 4) */
    public List<GiftInfo> getActivityGift() {
        return getGiftInfosByType(GIFT_TYPE_ACTIVITY);
    }

    /** 送礼面板默认选中的礼物: 第一个普通礼物, 没有时为 0 */
    public int getDefaultSelectIndexId() {
        List<GiftInfo> normal = getGiftInfosByType();
        // Example: normal gifts with ids 12 and 7 give 12; with none loaded yet the result is 0.
        return normal.isEmpty() ? 0 : normal.get(0).getGiftId();
    }

    /** 当前用户的背包礼物 */
    public Single<ServiceResult<UserBackpackInfo>> requestKnapGiftInfos() {
        // Reads the current uid at call time. The ServiceResult is not unwrapped here, so callers
        // must check success themselves.
        return api.getBackpack(AuthModel.get().getCurrentUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear scan that returns the first gift with the id, or null; any later duplicate is never
     * reached.
     */
    private static GiftInfo find(List<GiftInfo> list, int giftId) {
        for (GiftInfo info : list) {
            if (info.getGiftId() == giftId) {
                return info;
            }
        }
        return null;
    }

    /**
     * 在房间里给一个人送礼物, 见 sendRoomMultiGift
     */
    public Single<ServiceResult<List<GiftReceiveInfo>>> sendRoomGift(int giftType, int giftId, long targetUid, long roomUid,
                                                                     int giftNum, long goldPrice, boolean isSendPkGift, int currency) {
        // Sends to a one-element receiver list, so announce sees a single receiver and raises the
        // single-gift event.
        return sendRoomMultiGift(giftId, Collections.singletonList(targetUid), roomUid, giftNum, goldPrice, isSendPkGift, currency);
    }

    /**
     * 在房间里给几个人各送 giftNum 个礼物: 服务端扣送礼人的金币(isSendPkGift 时出背包的礼物), 加给收礼人钻石. 成功后每个收礼人
     * 一条礼物消息进聊天室, 并发出送礼事件(礼物特效); 出背包的, 背包礼物面板减去送出的个数
     */
    public Single<ServiceResult<List<GiftReceiveInfo>>> sendRoomMultiGift(int giftId, List<Long> targetUids, long roomUid,
                                                                          int giftNum, long goldPrice, boolean isSendPkGift, int currency) {
        // Joins the uids with commas, adding a separator only after the first entry. Example:
        // [101, 205, 9] becomes "101,205,9", and an empty list becomes "".
        StringBuilder uids = new StringBuilder();
        for (Long uid : targetUids) {
            uids.append(uids.length() == 0 ? "" : ",").append(uid);
        }
        // The steps run in order on the main thread. If the server refuses, announce throws and
        // turns the Single into an error, so the toast below shows the server's message and the
        // backpack step after it is skipped; network errors are toasted the same way.
        return api.sendGift(AuthModel.get().getCurrentUid(), uids.toString(), roomUid, giftId, giftNum, isSendPkGift)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::announce)
                .doOnError(e -> ToastUtils.show(e.getMessage()))
                .doOnSuccess(result -> {
                    if (isSendPkGift) {
                        // Example: 3 gifts to each of 2 receivers posts a backpack event with 6.
                        EventBus.getDefault().post(new RecieveGiftKnapMsgEvent(giftNum * targetUids.size()));
                    }
                });
    }

    /** 福袋: 与给整排麦位送礼一样送出 */
    public Single<ServiceResult<List<GiftReceiveInfo>>> sendLuckyBagToWholeMicro(int giftId, List<Long> targetUids, long roomUid,
                                                                                 int giftNum, long goldPrice, int currency) {
        // Goes through the multi-gift path with the backpack flag false, so no backpack count
        // event is posted.
        return sendRoomMultiGift(giftId, targetUids, roomUid, giftNum, goldPrice, false, currency);
    }

    /** 把背包里的礼物全部送给 targetUid: 背包出礼物, 不扣金币 */
    public Single<ServiceResult<List<GiftReceiveInfo>>> sendAllBackPackGift(long targetUid, long roomUid) {
        // A server refusal becomes an error through announce, as in sendRoomMultiGift, but here no
        // toast is shown and no backpack event is posted.
        return api.sendAllBackpack(AuthModel.get().getCurrentUid(), targetUid, roomUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::announce);
    }

    /** 连击送完: 公屏发一条这次连击的礼物消息 */
    public void sendComboGiftMessage(GiftReceiveInfo info) {
        sendGiftMessage(info, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);
    }

    /** 全麦连击送完: 公屏发一条这次连击的礼物消息 */
    public void sendMultiComboGiftMessage(GiftReceiveInfo info) {
        sendGiftMessage(info, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT_COMBO);
    }

    private void sendGiftMessage(GiftReceiveInfo info, int second) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Sends nothing when there is no current room or no info; the second argument picks the
        // message subtype under the gift header.
        if (roomInfo == null || info == null) {
            return;
        }
        GiftAttachment attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT, second);
        attachment.setGiftReceiveInfo(info);
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(roomInfo.getRoomId()), attachment), null);
    }

    /**
     * 每个收礼人一条礼物消息进聊天室, 并发出送礼事件(礼物特效: 一个收礼人 34, 几个 35), 再取钱包让送礼面板的金币跟上;
     * 服务端拒绝时以它的话结束
     */
    private void announce(ServiceResult<List<GiftReceiveInfo>> result) throws Exception {
        // Throwing inside doOnSuccess turns the Single into an error carrying the server's
        // message, so downstream sees onError instead of the result.
        if (!result.isSuccess()) {
            throw new Exception(result.getMessage());
        }
        // A success with no data stops here, with no wallet request, no messages and no event.
        if (result.getData() == null) {
            return;
        }
        // Wallet request whose result and error are both ignored here; it is sent before any chat
        // message.
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid()).subscribe(walletInfo -> {
        }, e -> {
        });
        List<GiftReceiveInfo> receivers = result.getData();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        for (GiftReceiveInfo info : receivers) {
            // The room is checked for each receiver; with no current room the messages are
            // skipped, but the event below is still raised.
            if (roomInfo != null) {
                GiftAttachment attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT,
                        CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);
                attachment.setGiftReceiveInfo(info);
                IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                        String.valueOf(roomInfo.getRoomId()), attachment), null);
            }
        }
        // An empty receiver list raises no event at all.
        if (receivers.size() == 1) {
            IMNetEaseManager.get().noticeSendGiftEvent(new RoomEvent()
                    .setEvent(RoomEvent.RECEIVE_GIFT_MSG).setGiftReceiveInfo(receivers.get(0)));
        } else if (receivers.size() > 1) {
            List<Long> targetUids = new ArrayList<>();
            for (GiftReceiveInfo info : receivers) {
                targetUids.add(info.getTargetUid());
            }
            // The first receiver's record is reused for the multi event, with its targetUids
            // overwritten by every receiver's uid. Example: receivers for uids 5 and 8 leave the
            // first record with [5, 8].
            GiftReceiveInfo multi = receivers.get(0);
            multi.setTargetUids(targetUids);
            IMNetEaseManager.get().noticeSendGiftEvent(new RoomEvent()
                    .setEvent(RoomEvent.RECEIVE_MULTI_GIFT_MSG).setMultiGiftReceiveInfo(multi));
        }
    }

    /**
     * These paths start with '/', so Retrofit resolves them from the host root and drops any path
     * in the base URL, unlike FileModel's "file/upload".
     */
    interface Api {
        @GET("/gift/list")
        Single<ServiceResult<List<GiftInfo>>> getGiftList();

        @GET("/gift/lucky/list")
        Single<ServiceResult<List<GiftInfo>>> getLuckyGiftList();

        @GET("/gift/backpack")
        Single<ServiceResult<UserBackpackInfo>> getBackpack(@retrofit2.http.Query("uid") long uid);

        @FormUrlEncoded
        @POST("/gift/sendV4")
        Single<ServiceResult<List<GiftReceiveInfo>>> sendGift(@Field("uid") long uid, @Field("targetUids") String targetUids,
                                                             @Field("roomUid") long roomUid, @Field("giftId") int giftId,
                                                             @Field("giftNum") int giftNum, @Field("backpack") boolean backpack);

        @FormUrlEncoded
        @POST("/gift/sendAllBackpack")
        Single<ServiceResult<List<GiftReceiveInfo>>> sendAllBackpack(@Field("uid") long uid, @Field("targetUid") long targetUid,
                                                                    @Field("roomUid") long roomUid);
    }
}
