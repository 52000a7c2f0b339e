package com.dratavan.xchat_android_core.room.giftvalue;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 房间礼物值: 清掉一个人的礼物值
 */
public class GiftValueModel extends BaseModel {
    private static final GiftValueModel instance = new GiftValueModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static GiftValueModel get() {
        return instance;
    }

    public Single<RoomGiftValue> clearSingleMicValue(long uid) {
        return api.clear(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), uid)
                .compose(RxHelper.singleMainResult());
    }

    interface Api {
        @FormUrlEncoded
        @POST("/room/giftvalue/clear")
        Single<ServiceResult<RoomGiftValue>> clear(@Field("uid") long uid, @Field("roomUid") long roomUid,
                                                   @Field("targetUid") long targetUid);
    }
}
