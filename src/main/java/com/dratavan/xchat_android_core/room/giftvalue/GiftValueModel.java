/*
 * Wraps the room gift value endpoints for the room AvRoomDataManager holds, which is read when
 * each method is called. RxHelper.singleMainResult unwraps every result. openGiftValue also writes
 * the switch value returned by the server into the current room's RoomInfo when one is held. Local
 * state therefore follows the server's answer rather than the value that was requested.
 */
package com.dratavan.xchat_android_core.room.giftvalue;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 房间礼物值: 取当前值, 开关麦上礼物值, 清掉一个人的礼物值
 */
public class GiftValueModel extends BaseModel {
    private static final GiftValueModel instance = new GiftValueModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static GiftValueModel get() {
        return instance;
    }

    /**
     * uid names the user whose value is cleared, and the signed-in user's uid is sent along with
     * it; the Single carries the RoomGiftValue the server returns.
     */
    public Single<RoomGiftValue> clearSingleMicValue(long uid) {
        return api.clear(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), uid)
                .compose(RxHelper.singleMainResult());
    }

    /** 当前房间各麦位的礼物值 */
    public Single<RoomGiftValue> getRoomGiftValue() {
        return api.get(AvRoomDataManager.get().getRoomUid()).compose(RxHelper.singleMainResult());
    }

    /** 房主, 管理员打开或关闭麦上礼物值, 答新的开关 */
    public Single<String> openGiftValue(boolean open) {
        return api.open(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), open)
                .compose(RxHelper.singleMainResult())
                .map(roomInfo -> {
                    // Skipped when no current room is held; the string is returned either way.
                    if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
                        AvRoomDataManager.get().mCurrentRoomInfo.setShowGiftValue(roomInfo.isShowGiftValue());
                    }
                    return String.valueOf(roomInfo.isShowGiftValue());
                });
    }

    interface Api {
        @GET("/room/giftvalue/get")
        Single<ServiceResult<RoomGiftValue>> get(@Query("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("/room/giftvalue/open")
        Single<ServiceResult<RoomInfo>> open(@Field("uid") long uid, @Field("roomUid") long roomUid, @Field("open") boolean open);

        @FormUrlEncoded
        @POST("/room/giftvalue/clear")
        Single<ServiceResult<RoomGiftValue>> clear(@Field("uid") long uid, @Field("roomUid") long roomUid,
                                                   @Field("targetUid") long targetUid);
    }
}
