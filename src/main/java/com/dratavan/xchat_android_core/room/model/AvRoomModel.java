/*
 * Singleton facade over the room REST endpoints that keeps the shared room state in
 * AvRoomDataManager in step with the server, the NetEase chat room and the RTC channel. enterRoom
 * chains room info, server entry, both profiles, the seat list and the manager list; only after
 * all of them succeed does it reset and refill AvRoomDataManager, start the RTC engine and apply
 * the seats, and it enters the chat room only after subscribers get the result. Seat operations
 * and refreshMicQueue pass the server's seat list to applySeats, which rewrites the local seat
 * map, posts per-seat room events and sets the RTC role and mute. quitRoomForOurService tears
 * local state down first and tells the server last. Many other methods read the current room uid
 * from AvRoomDataManager at call time, so they act on whichever room is current then.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingVoiceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.room.bean.CommonLanguageBean;
import com.dratavan.xchat_android_core.room.bean.RoomInInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.bean.VipInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 房间: 房间信息, 开房, 进出房间(服务端, 聊天室与语音频道), 麦位操作
 */
public class AvRoomModel extends BaseModel {
    /**
     * Single shared instance; get() always returns it, so the api proxy below is created once per
     * process.
     */
    private static final AvRoomModel instance = new AvRoomModel();

    /**
     * Retrofit proxy for the Api interface below; its calls return ServiceResult wrappers that
     * RxHelper unwraps, except openRoom.
     */
    private final Api api = ServiceProvider.create(Api.class);

    public static AvRoomModel get() {
        return instance;
    }

    /**
     * The profile of uid as currentUid sees it in the room (focusStatus 1 when currentUid follows
     * uid), on the main thread.
     */
    public Single<UserInfo> getRoomUserInfo(long currentUid, long uid) {
        // zipWith subscribes to both requests and emits only when both succeed; a failure of
        // either fails the whole Single. Example: if currentUid follows uid, isPraised yields true
        // and the profile comes back with focusStatus 1, otherwise 0. The profile object is
        // changed in place before it is handed on.
        return UserModel.get().getUserInfo(uid, false)
                .zipWith(PraiseModel.get().isPraised(currentUid, uid), (info, follows) -> {
                    info.setFocusStatus(follows ? 1 : 0);
                    return info;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * callback must be non-null, because the method reference callback::onSuccess is bound when
     * subscribe is called, before any result arrives. Every failure reaches onFail with code -1
     * and the throwable's message.
     */
    public void requestRoomInfoFromService(String uid, SimpleCallback<RoomInfo> callback) {
        api.getRoomInfo(uid).compose(RxHelper.singleMainResult())
                .subscribe(callback::onSuccess, e -> callback.onFail(-1, e.getMessage()));
    }

    /**
     * The result stays a RoomResult instead of being unwrapped from a ServiceResult, so callers
     * check its status themselves.
     */
    public Single<RoomResult> openRoom(long uid, int type, String title, String roomDesc, String backPic, String rewardId) {
        return api.openRoom(uid, type, title, roomDesc, backPic, rewardId).compose(RxHelper.handleSchedulers());
    }

    /**
     * 进入房间: 取房间信息, 在服务端进房, 取麦序, 进语音频道; 交给订阅者(放上房间页)之后进聊天室, 发出进房事件
     */
    public Single<RoomInfo> enterRoom(long roomUid) {
        // The current uid is read once here and used for every step below, including the chat room
        // entry scheduled after success.
        long uid = AuthModel.get().getCurrentUid();
        // Each request is nested inside the previous flatMap so that later steps can use earlier
        // results. Any failure ends the chain before the zip function runs, so AvRoomDataManager
        // is changed only once every request has succeeded, and a failed entry leaves the previous
        // room's data untouched. The seat list and the manager list (capped at 500) are fetched
        // together by zipWith. Both are observed on the main thread, so the zip function, which
        // runs where the last source emits, changes the shared room state on the main thread.
        return api.getRoomInfo(String.valueOf(roomUid)).compose(RxHelper.handleBeanData())
                .flatMap(roomInfo -> api.userRoomIn(uid, roomUid).compose(RxHelper.handleBeanData())
                        .flatMap(roomInInfo -> UserModel.get().getUserInfo(uid, false)
                                .flatMap(me -> UserModel.get().getUserInfo(roomUid, false)
                                        .flatMap(owner -> api.getMicList(roomUid).compose(RxHelper.handleBeanData())
                                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                .zipWith(api.getManagers(roomUid, 500).compose(RxHelper.handleBeanData())
                                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), (seats, managers) -> {
                                                    AvRoomDataManager data = AvRoomDataManager.get();
                                                    // Release comes before any field of the new room is
                                                    // set, so that it acts only on the previous room's
                                                    // data.
                                                    data.release();
                                                    // The online count comes from the entry response,
                                                    // not from the room info request, and is copied onto
                                                    // the room info that becomes current and is
                                                    // returned.
                                                    roomInfo.onlineNum = roomInInfo.getOnlineNum();
                                                    data.mCurrentRoomInfo = roomInfo;
                                                    data.mCurrentRoomInInfo = roomInInfo;
                                                    data.gender = roomInInfo.getGender();
                                                    // The owner is stored as a chat room member built
                                                    // from the owner's profile fetched earlier in the
                                                    // chain.
                                                    data.mRoomCreateMember = member(String.valueOf(owner.getUid()), owner.getNick(), owner.getAvatar());
                                                    data.mRoomManagerList.addAll(managers);
                                                    // The RTC engine is started before applySeats, which
                                                    // sets the engine's role and mute state from the
                                                    // fetched seats.
                                                    RtcEngineManager.get().startRtcEngine(uid, roomUid);
                                                    applySeats(seats);
                                                    return roomInfo;
                                                })))))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterSuccess(roomInfo -> io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    // 房间页放上之后才进聊天室, 发进房事件: 房间页收得到自己进房的欢迎与进房事件
                    UserInfo me = UserModel.get().getCacheUserInfoByUid(uid);
                    // Runs on the main thread through scheduleDirect after the subscriber's
                    // onSuccess has returned; the nick and avatar come from the user cache, not
                    // from the profile fetched in the chain.
                    EnterChatRoomData enterData = new EnterChatRoomData(String.valueOf(roomInfo.getRoomId()));
                    enterData.setNick(me.getNick());
                    enterData.setAvatar(me.getAvatar());
                    NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(enterData, 0);
                    // ENTER_ROOM is posted right after enterChatRoomEx is called, without waiting
                    // for the chat room entry to finish or checking whether it succeeded.
                    IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.ENTER_ROOM));
                }));
    }

    public Single<RoomInInfo> userRoomIn(int enterSource) {
        // Reports entry for the room uid that AvRoomDataManager holds when this is called.
        return api.userRoomIn(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.singleMainResult());
    }

    /**
     * 退出房间: 服务端出房, 出聊天室与语音频道, 清掉房间数据
     */
    public void quitRoomForOurService(SimpleCallback<String> callback) {
        // Local teardown runs first and does not depend on the server. The chat room is left only
        // if a room is current, the RTC channel is always left, and the room data is released
        // before ROOM_EXIT is posted.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            NIMChatRoomSDK.getChatRoomService().exitChatRoom(String.valueOf(roomInfo.getRoomId()));
        }
        RtcEngineManager.get().leaveChannel();
        AvRoomDataManager.get().release();
        IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.ROOM_EXIT));
        // The server is told last. Its result reaches only callback, which may be null, with
        // failures as code -1; a failed request does not restore local state.
        api.userRoomOut(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult())
                .subscribe(s -> {
                    if (callback != null) {
                        callback.onSuccess(s);
                    }
                }, e -> {
                    if (callback != null) {
                        callback.onFail(-1, e.getMessage());
                    }
                });
    }

    /**
     * 退出房间, 回调退出的是哪个房间
     */
    public void exitRoom2(SimpleCallback<RoomInfo> callback) {
        // Read before quitting because quitting releases the room data. callback must be non-null:
        // on success it gets this captured room, on failure the code and message from
        // quitRoomForOurService.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        quitRoomForOurService(new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(roomInfo);
            }

            @Override
            public void onFail(int code, String error) {
                callback.onFail(code, error);
            }
        });
    }

    /** 当前用户上 position 麦位 */
    public Single<List<MicSeat>> upMicroPhone(int position) {
        // Sends the current room uid and the current user; micCall applies the seat list the
        // server answers with to local state before the caller sees it.
        return micCall(api.upMic(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), position));
    }

    /** position 麦位的人下麦(自己或被房主, 管理员抱下) */
    public Single<List<MicSeat>> downMicroPhone(int position) {
        // The current user is sent as the actor, and position selects the seat to clear, whoever
        // sits on it.
        return micCall(api.downMic(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), position));
    }

    public Single<List<MicSeat>> lockMicroPhone(int position, boolean lock) {
        // lock is sent as the state field; a change in lock on a known seat makes applySeats post
        // MIC_STATE_CHANGE.
        return micCall(api.lockMic(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), position, lock));
    }

    public Single<List<MicSeat>> muteMicroPhone(int position, boolean mute) {
        // If the current user sits on a seat whose mute flag comes back on, applySeats also mutes
        // the local RTC engine.
        return micCall(api.muteMic(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), position, mute));
    }

    /** 房主, 管理员把房间里的 targetUid 抱上 position 麦位 */
    public Single<List<MicSeat>> inviteUpMicroPhone(long targetUid, int position) {
        // The current user is the inviter and targetUid the user placed on position; the returned
        // seats are applied like any other seat call.
        return micCall(api.inviteMic(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), targetUid, position));
    }

    /** 当前房间的礼物记录, 新的在前 */
    public Single<List<GiftReceiveInfo>> getRoomGiftRecords(int page, int pageSize) {
        // page and pageSize are passed through unchanged; the room uid is the one current at call
        // time.
        return api.getGiftRecords(AvRoomDataManager.get().getRoomUid(), page, pageSize).compose(RxHelper.singleMainResult());
    }

    /** 对当前房间的反馈 */
    public Single<String> feedback(String content) {
        return api.feedback(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), content)
                .compose(RxHelper.singleMainResult());
    }

    /** 把当前房间分享到首页推荐 */
    public Single<String> shareRoomToHome() {
        return api.shareToHome(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.singleMainResult());
    }

    /** 房主设或取消 targetUid 为管理员, 成功后更新本地管理员列表 */
    public Single<ChatRoomMember> markManager(long targetUid, boolean mark) {
        // The server's answer, a list of ids, is not used; only its success matters, after which
        // the target's profile is fetched to build the member entry. subscribeOn puts the requests
        // on the io scheduler, and the map that edits the manager list runs on the main thread.
        return api.setManager(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), targetUid, mark)
                .compose(RxHelper.handleBeanData())
                .flatMap(managers -> UserModel.get().getUserInfo(targetUid))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(user -> {
                    ChatRoomMember member = member(String.valueOf(targetUid), user.getNick(), user.getAvatar());
                    List<ChatRoomMember> managers = AvRoomDataManager.get().mRoomManagerList;
                    // Walks backwards so that removing an entry does not shift one not yet
                    // visited. Every entry with the target's account is removed, then at most one
                    // is added back. Example: accounts [A, B, A] with target A and mark true:
                    // index 2 is removed, B is kept, index 0 is removed, then A is added, giving
                    // [B, A].
                    for (int i = managers.size() - 1; i >= 0; i--) {
                        if (member.getAccount().equals(managers.get(i).getAccount())) {
                            managers.remove(i);
                        }
                    }
                    if (mark) {
                        managers.add(member);
                    } else {
                        // Unmarking also posts ROOM_MANAGER_REMOVE with the account, while marking
                        // posts no event.
                        IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.ROOM_MANAGER_REMOVE)
                                .setAccount(member.getAccount()));
                    }
                    return member;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** 把 targetUid 加入或移出房间黑名单 */
    public Single<String> markBlackList(long targetUid, boolean mark) {
        return api.setBlackList(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), targetUid, mark)
                .compose(RxHelper.singleMainResult());
    }

    /** 把 targetUid 请出房间 */
    public Single<String> kickMember(long targetUid) {
        return api.kick(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), targetUid)
                .compose(RxHelper.singleMainResult());
    }

    /**
     * 房内榜: type 0 魅力榜, 1 贡献榜; subType 1 日榜, 2 周榜, 3 总榜, 4 给 micUid 送礼的人(分页)
     */
    public Single<List<RoomRankingsInfo>> getRoomRankings(long roomUid, int type, int subType, long micUid,
                                                          int page, int pageSize) {
        // subType goes to the server as dataType; micUid is sent with every request, and page and
        // pageSize are passed through.
        return api.getRoomRankings(roomUid, type, subType, micUid, page, pageSize).compose(RxHelper.singleMainResult());
    }

    /** 收藏房间, 答收藏人数 */
    public Single<Integer> starRoom(long roomUid) {
        return api.attention(AuthModel.get().getCurrentUid(), roomUid).compose(RxHelper.singleMainResult());
    }

    /** 把当前房间分享给站内好友 targetUid: 发一条房间分享的私聊消息 */
    public void shareRoom(String targetUid) {
        // Without a current room the attachment goes out with no title; both the success and the
        // failure of the send are ignored.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        InAppSharingVoiceAttachment attachment = new InAppSharingVoiceAttachment();
        if (roomInfo != null) {
            attachment.title = roomInfo.getTitle();
        }
        IMNetEaseManager.get().sendMessage(MessageBuilder.createCustomMessage(targetUid, SessionTypeEnum.P2P,
                attachment)).subscribe(message -> {
        }, e -> {
        });
    }

    /** 当前用户是不是 VIP */
    public Single<VipInfo> isVip() {
        return api.vip(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    /** 能不能掷骰子: 在麦上才能 */
    public Single<Boolean> diceGameCheck() {
        // Single.just evaluates the mic check when this method is called, not when the Single is
        // subscribed, and no request is made.
        return Single.just(AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
    }

    /** 公屏的快捷回复, gender 那一套 */
    public Single<List<CommonLanguageBean>> getCommonLanguage(int gender) {
        return api.getCommonLanguage(gender).compose(RxHelper.singleMainResult());
    }

    /** 房主, 管理员清公屏: 记下清屏时间, 之前的消息不再显示 */
    public Single<RoomInfo> clearScreen(long roomId) {
        // After the server records the clear, the returned room info is passed to closeOpenScreen,
        // and the Single that call returns is the result.
        return api.cleanScreen(AuthModel.get().getCurrentUid(), roomId).compose(RxHelper.singleMainResult())
                .flatMap(roomInfo -> IMNetEaseManager.get().closeOpenScreen(roomId, roomInfo));
    }

    /** 房主, 管理员关闭或打开公屏 */
    public Single<RoomInfo> closeScreen(long roomId, boolean closeScreen) {
        return api.closeScreen(AuthModel.get().getCurrentUid(), roomId, closeScreen).compose(RxHelper.singleMainResult());
    }

    /** 聊天室说麦序变了(有人上下麦, 锁麦, 闭麦): 取服务端的麦序更新本地, 期间换了房间就不用 */
    public void refreshMicQueue() {
        // Captured before the request so that the answer can be matched against the room that is
        // current when it arrives. Example: with 100 captured and room 200 current by then, the
        // seats are dropped. Errors are ignored.
        long roomUid = AvRoomDataManager.get().getRoomUid();
        api.getMicList(roomUid).compose(RxHelper.singleMainResult()).subscribe(seats -> {
            if (AvRoomDataManager.get().getRoomUid() == roomUid) {
                applySeats(seats);
            }
        }, e -> {
        });
    }

    private Single<List<MicSeat>> micCall(Single<ServiceResult<List<MicSeat>>> call) {
        // doOnSuccess applies the seats before the list reaches downstream subscribers, so local
        // seats and seat events are already updated when the caller's success handler runs; on
        // failure nothing local changes.
        return call.compose(RxHelper.singleMainResult()).doOnSuccess(this::applySeats);
    }

    /**
     * 用服务端的麦序更新本地麦序, 对有变化的麦位发出上麦, 下麦, 麦位状态事件; 自己在麦上为主播, 否则为听众;
     * 被闭麦时本地也闭麦
     */
    private void applySeats(List<MicSeat> seats) {
        AvRoomDataManager data = AvRoomDataManager.get();
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        // Only seats in the server's list are touched; a local seat missing from the list keeps
        // its old entry.
        for (MicSeat seat : seats) {
            RoomQueueInfo old = data.mMicQueueMemberMap.get(seat.position);
            // Null when the seat had no entry or no occupant.
            String oldAccount = old == null || old.mChatRoomMember == null ? null : old.mChatRoomMember.getAccount();
            // uid 0 marks an empty seat.
            String newAccount = seat.uid == 0 ? null : String.valueOf(seat.uid);
            RoomMicInfo micInfo = new RoomMicInfo();
            micInfo.setPosition(seat.position);
            micInfo.setMicLock(seat.micLock);
            micInfo.setMicMute(seat.micMute);
            micInfo.setUid(seat.uid);
            // Every listed seat gets a fresh RoomQueueInfo even when nothing changed, so a
            // reference to an earlier entry does not see later changes.
            data.mMicQueueMemberMap.put(seat.position, new RoomQueueInfo(micInfo,
                    newAccount == null ? null : member(newAccount, seat.nick, seat.avatar)));
            // A seat seen for the first time gets no events; only changes against a known seat are
            // posted.
            if (old == null) {
                continue;
            }
            // An occupant change posts DOWN_MIC for the old account and then MIC_QUEUE_CHANGE for
            // the new one. Example: seat 2 going from 11 to 22 posts DOWN_MIC(2, 11) then
            // MIC_QUEUE_CHANGE(2, 22); going from 11 to empty posts only the first, and from empty
            // to 22 only the second.
            if (oldAccount != null && !oldAccount.equals(newAccount)) {
                IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.DOWN_MIC)
                        .setMicPosition(seat.position).setAccount(oldAccount));
            }
            if (newAccount != null && !newAccount.equals(oldAccount)) {
                IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.MIC_QUEUE_CHANGE)
                        .setMicPosition(seat.position).setAccount(newAccount));
            }
            // A lock or mute change posts one event whose posState reflects only the lock flag.
            // Example: unlocking seat 3 while muting it posts position 4 with posState 0.
            if (old.mRoomMicInfo.isMicLock() != seat.micLock || old.mRoomMicInfo.isMicMute() != seat.micMute) {
                // the room page redraws the seat list's item at the event's position: the owner's seat (-1) is item 0
                IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.MIC_STATE_CHANGE)
                        .setMicPosition(seat.position + 1).setPosState(seat.micLock ? 1 : 0));
            }
        }
        // Integer.MIN_VALUE from getMicPosition means the current user holds no seat; holding one
        // sets the RTC role to true, otherwise to false.
        int myPosition = data.getMicPosition(me);
        RtcEngineManager.get().setRole(myPosition != Integer.MIN_VALUE);
        // This only turns mute on: an unmuted seat leaves the engine's mute state as it was.
        if (myPosition != Integer.MIN_VALUE && data.mMicQueueMemberMap.get(myPosition).mRoomMicInfo.isMicMute()) {
            RtcEngineManager.get().setMute(true);
        }
    }

    /**
     * Builds a chat room member that holds only account, nick and avatar.
     */
    private static ChatRoomMember member(String account, String nick, String avatar) {
        ChatRoomMember member = new ChatRoomMember();
        member.setAccount(account);
        member.setNick(nick);
        member.setAvatar(avatar);
        return member;
    }

    /** 服务端的一个麦位 */
    public static class MicSeat {
        int position;
        boolean micLock;
        boolean micMute;
        long uid;
        String nick;
        String avatar;
    }

    /**
     * Retrofit endpoints; POST calls are form-encoded, and every call except openRoom returns a
     * ServiceResult that RxHelper unwraps.
     */
    interface Api {
        @FormUrlEncoded
        @POST("/room/attention")
        Single<ServiceResult<Integer>> attention(@Field("uid") long uid, @Field("roomUid") long roomUid);

        @GET("/user/vip")
        Single<ServiceResult<VipInfo>> vip(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/room/cleanScreen")
        Single<ServiceResult<RoomInfo>> cleanScreen(@Field("uid") long uid, @Field("roomId") long roomId);

        @FormUrlEncoded
        @POST("/room/closeScreen")
        Single<ServiceResult<RoomInfo>> closeScreen(@Field("uid") long uid, @Field("roomId") long roomId,
                                                    @Field("closeScreen") boolean closeScreen);

        @GET("/room/get")
        Single<ServiceResult<RoomInfo>> getRoomInfo(@Query("uid") String uid);

        @FormUrlEncoded
        @POST("/room/open")
        Single<RoomResult> openRoom(@Field("uid") long uid, @Field("type") int type, @Field("title") String title,
                                    @Field("roomDesc") String roomDesc, @Field("backPic") String backPic,
                                    @Field("rewardId") String rewardId);

        @FormUrlEncoded
        @POST("/userroom/in")
        Single<ServiceResult<RoomInInfo>> userRoomIn(@Field("uid") long uid, @Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("/userroom/out")
        Single<ServiceResult<String>> userRoomOut(@Field("uid") long uid);

        @GET("/roomctrb/queryByType")
        Single<ServiceResult<List<RoomRankingsInfo>>> getRoomRankings(@Query("roomUid") long roomUid, @Query("type") int type,
                                                                      @Query("dataType") int dataType, @Query("micUid") long micUid,
                                                                      @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("/room/manager/list")
        Single<ServiceResult<List<ChatRoomMember>>> getManagers(@Query("roomUid") long roomUid, @Query("limit") int limit);

        @GET("/room/commonLanguage")
        Single<ServiceResult<List<CommonLanguageBean>>> getCommonLanguage(@Query("gender") int gender);

        /**
         * Used by enterRoom and refreshMicQueue; every mic operation below answers with the same
         * seat list shape.
         */
        @GET("/room/mic/list")
        Single<ServiceResult<List<MicSeat>>> getMicList(@Query("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("/room/mic/up")
        Single<ServiceResult<List<MicSeat>>> upMic(@Field("roomUid") long roomUid, @Field("uid") long uid, @Field("position") int position);

        @FormUrlEncoded
        @POST("/room/mic/down")
        Single<ServiceResult<List<MicSeat>>> downMic(@Field("roomUid") long roomUid, @Field("uid") long uid, @Field("position") int position);

        @FormUrlEncoded
        @POST("/room/mic/lock")
        Single<ServiceResult<List<MicSeat>>> lockMic(@Field("roomUid") long roomUid, @Field("uid") long uid, @Field("position") int position, @Field("state") boolean state);

        /**
         * Answers with a list of ids that markManager does not read.
         */
        @FormUrlEncoded
        @POST("/room/manager/set")
        Single<ServiceResult<List<Long>>> setManager(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                                     @Field("targetUid") long targetUid, @Field("state") boolean state);

        @FormUrlEncoded
        @POST("/room/black/set")
        Single<ServiceResult<String>> setBlackList(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                                   @Field("targetUid") long targetUid, @Field("state") boolean state);

        @FormUrlEncoded
        @POST("/room/kick")
        Single<ServiceResult<String>> kick(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                           @Field("targetUid") long targetUid);

        @FormUrlEncoded
        @POST("/room/mic/mute")
        Single<ServiceResult<List<MicSeat>>> muteMic(@Field("roomUid") long roomUid, @Field("uid") long uid, @Field("position") int position, @Field("state") boolean state);

        @FormUrlEncoded
        @POST("/room/mic/invite")
        Single<ServiceResult<List<MicSeat>>> inviteMic(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                                       @Field("targetUid") long targetUid, @Field("position") int position);

        @GET("/room/gift/record")
        Single<ServiceResult<List<GiftReceiveInfo>>> getGiftRecords(@Query("roomUid") long roomUid, @Query("page") int page,
                                                                    @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/room/feedback")
        Single<ServiceResult<String>> feedback(@Field("uid") long uid, @Field("roomUid") long roomUid, @Field("content") String content);

        @FormUrlEncoded
        @POST("/room/share/home")
        Single<ServiceResult<String>> shareToHome(@Field("uid") long uid, @Field("roomUid") long roomUid);
    }
}
