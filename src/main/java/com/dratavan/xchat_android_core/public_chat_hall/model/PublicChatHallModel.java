/*
 * Enters the public chat room through the NIM chat room SDK and sends messages there, attaching
 * the current user's profile, level, car and active headwear as an extension map keyed by their
 * uid. Both enterRoom and sendChatRoomMessage fetch the current user with a blocking call on the
 * io scheduler, build that map with getUserExtension, then pass the SDK callbacks on to Rx
 * emitters that deliver on the main thread. Entering also sets the blacklist flag in
 * PublicChatHallDataManager from the result. History queries and mute add or remove go through a
 * Retrofit Api created once in the private constructor, and get() returns the single holder
 * instance.
 */
package com.dratavan.xchat_android_core.public_chat_hall.model;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.public_chat_hall.bean.PublicChatHallMessage;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Accessed only through get(); the constructor is private.
 */
public class PublicChatHallModel extends BaseModel implements IPublicChatHallModel {
    /**
     * Values sent as the type query parameter of getMyHistoryMessage to pick which history is
     * returned.
     */
    private static final int QUERY_TYPE_AIT_ME = 1;
    private static final int QUERY_TYPE_SENT_BY_ME = 2;
    private Api api;

    /**
     * Registers with EventBus, so the instance receives events from the moment the holder class
     * first creates it.
     */
    private PublicChatHallModel() {
        api = ServiceProvider.create(Api.class);
        EventBus.getDefault().register(this);
    }

    public static PublicChatHallModel get() {
        return PublicChatHallModelHolder.instance;
    }

    /**
     * Emits one EnterChatRoomResultData and completes, or errors with the SDK failure code as the
     * message.
     */
    @Override
    public Observable<EnterChatRoomResultData> enterRoom(long roomUid, int historyCount) {
        return Observable.create(new ObservableOnSubscribe<EnterChatRoomResultData>() {
            @Override
            public void subscribe(final ObservableEmitter<EnterChatRoomResultData> emitter) throws Exception {
                EnterChatRoomData enterRoomData = new EnterChatRoomData(String.valueOf(roomUid));
                Map<String, Object> propertyMap = null;
                long currentUid = AuthModel.get().getCurrentUid();
                // blockingGet is why the chain subscribes on Schedulers.io() below, which keeps
                // the wait off the main thread.
                UserInfo userInfo = UserModel.get().getUserInfo(currentUid, false).blockingGet();
                if (userInfo != null) {
                    propertyMap = getUserExtension(userInfo, null);
                } else {
                    emitter.onError(new Throwable("userInfo is null"));
                }
                // propertyMap is null only when userInfo was null, so this return stops work after
                // the error has already been emitted.
                if (propertyMap == null) {
                    return;
                }
                // The extension is attached only when the map has at least one entry.
                if (propertyMap.size() > 0) enterRoomData.setExtension(propertyMap);
                NIMChatRoomSDK.getChatRoomService()
                        .enterChatRoomEx(enterRoomData, historyCount)
                        .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                            @Override
                            public void onSuccess(EnterChatRoomResultData param) {
                                PublicChatHallDataManager.get().setInBlacklist(false);
                                emitter.onNext(param);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Only a failure code of exactly 13003 marks the user as
                                // blacklisted, while success and exceptions clear the flag.
                                PublicChatHallDataManager.get().setInBlacklist(code == 13003);
                                emitter.onError(new Throwable(String.valueOf(code)));
                            }

                            @Override
                            public void onException(Throwable exception) {
                                PublicChatHallDataManager.get().setInBlacklist(false);
                                emitter.onError(exception);
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }

    /**
     * Wraps the current user's details in a map keyed by their uid as a string, added to
     * propertyMap or to a new map if that is null. For example, a user with uid 42 and a level
     * gives {"42": {user fields..., level fields...}}. The user entry is left out when the built
     * user map is null or empty, so the result can be empty but is never null.
     */
    @Nullable
    private Map<String, Object> getUserExtension(UserInfo userInfo, Map<String, Object> propertyMap) {
        HeadWearInfo headWearInfo = userInfo.getUserHeadwear();
        UserLevelVo userLevelVo = userInfo.getUserLevelVo();
        CarInfo carInfo = userInfo.getCarInfo();

        //用于存储当前用户的信息
        Map<String, Object> userMap = null;
        //用于存储用户（ID）－用户信息Map 的Map，如：map key=Uid1 value=MapOfUserInfo1
        if (propertyMap == null) {
            propertyMap = new HashMap<>(1);
        }

        // Each toMap step below adds to and returns the same user map, so their order only decides
        // which fields go in.
        userMap = userInfo.toMap(userMap, userInfo);

        //如果有用户等级信息
        if (userLevelVo != null) {
            userMap = userLevelVo.toMapForPublicChatHall(userMap);
        }
        if (carInfo != null) {
            userMap = carInfo.toMap(userMap, carInfo);
        }
        if (headWearInfo != null) {
            // Headwear is included only when its status equals 1.
            if (headWearInfo.getStatus() == 1) {
                userMap = headWearInfo.toMap(userMap);
            }
        }
        if (userMap != null && userMap.size() > 0) {
            propertyMap.put(String.valueOf(AuthModel.get().getCurrentUid()), userMap);
        }
        return propertyMap;
    }

    /**
     * A null message throws at once, before a Single exists, rather than arriving as an onError.
     */
    public Single<ChatRoomMessage> sendChatRoomMessage(final ChatRoomMessage message, final boolean resend) {
        if (message == null) {
            throw new IllegalArgumentException("ChatRoomMessage can't be null!");
        }
        return Single.create(new SingleOnSubscribe<ChatRoomMessage>() {
            @Override
            public void subscribe(final SingleEmitter<ChatRoomMessage> emitter) throws Exception {
                // Keys already in the message's remote extension are kept, and the user entry is
                // added to the same map.
                Map<String, Object> propertyMap = message.getRemoteExtension();
                long currentUid = AuthModel.get().getCurrentUid();
                UserInfo userInfo = UserModel.get().getUserInfo(currentUid, false).blockingGet();
                if (userInfo != null) {
                    propertyMap = getUserExtension(userInfo, propertyMap);
                } else {
                    emitter.onError(new Throwable("userInfo is null"));
                    return;
                }
                // The local and remote extensions are set to the same map object.
                message.setLocalExtension(propertyMap);
                message.setRemoteExtension(propertyMap);
                NIMChatRoomSDK
                        .getChatRoomService()
                        .sendMessage(message, resend)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                emitter.onSuccess(message);
                            }

                            @Override
                            public void onFailed(int code) {
                                emitter.onError(new Exception(String.valueOf(code)));
                            }

                            @Override
                            public void onException(Throwable exception) {
                                emitter.onError(exception);
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both history queries use a fixed page size of 10 for the current uid; only the type differs.
     */
    @Override
    public Single<ServiceResult<List<PublicChatHallMessage>>> getAitMeHistoryMessage(int page) {
        return api.getMyHistoryMessage(String.valueOf(AuthModel.get()
                .getCurrentUid()), QUERY_TYPE_AIT_ME, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ServiceResult<List<PublicChatHallMessage>>> getSentHistoryMessage(int page) {
        return api.getMyHistoryMessage(String.valueOf(AuthModel.get()
                .getCurrentUid()), QUERY_TYPE_SENT_BY_ME, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * expTime is sent as the duration field and reason as remark.
     */
    @Override
    public Single<ServiceResult<Boolean>> addMute(long roomId, long uid, long targetUid, long expTime, String reason) {
        return api.addMute(roomId, uid, targetUid, expTime, reason)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<Boolean>> delMute(long roomId, long uid, long targetUid) {
        return api.delMute(roomId, uid, targetUid)
                .compose(RxHelper.handleSchedulers());
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadLoginUserInfo(UserInfo userInfo) {
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoComplete(CurrentUserInfoCompleteEvent event) {
    }

    /**
     * Retrofit endpoint definitions, instantiated by ServiceProvider.create in the constructor.
     */
    interface Api {
        @GET("/public/chatroom/getMsg")
        Single<ServiceResult<List<PublicChatHallMessage>>> getMyHistoryMessage(@Query("uid") String uid, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/room/mute/add")
        Single<ServiceResult<Boolean>> addMute(@Field("roomUid") long roomId, @Field("uid") long uid, @Field("targetUid") long targetUid, @Field("duration") long expTime, @Field("remark") String reason);

        @FormUrlEncoded
        @POST("/room/mute/del")
        Single<ServiceResult<Boolean>> delMute(@Field("roomUid") long roomId, @Field("uid") long uid, @Field("targetUid") long targetUid);

    }

    /**
     * The instance is created when the holder class is first initialized, which happens on the
     * first call to get().
     */
    public static class PublicChatHallModelHolder {
        public static final PublicChatHallModel instance = new PublicChatHallModel();
    }
}
