package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * 房间
 */
public class AvRoomModel extends BaseModel {
    private static final AvRoomModel instance = new AvRoomModel();

    public static AvRoomModel get() {
        return instance;
    }

    /**
     * The profile of uid as seen in the room; currentUid is the asking user.
     */
    public Single<UserInfo> getRoomUserInfo(long currentUid, long uid) {
        return UserModel.get().getUserInfo(uid, false).subscribeOn(Schedulers.io());
    }
}
