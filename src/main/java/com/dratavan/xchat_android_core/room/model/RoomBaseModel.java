/*
 * Queries the managers and online members of the room current in AvRoomDataManager, reading its
 * uid at call time and unwrapping the server's ServiceResult. Unlike the other models it has no
 * shared instance, so every instance creates its own Api proxy.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 当前房间的成员查询
 */
public class RoomBaseModel extends BaseModel {
    private final Api api = ServiceProvider.create(Api.class);

    /** 房间管理员, 最多 limit 个 */
    public Single<List<ChatRoomMember>> queryManagerList(int limit) {
        // limit is sent to the server as given and is not checked here.
        return api.getManagers(AvRoomDataManager.get().getRoomUid(), limit).compose(RxHelper.singleMainResult());
    }

    /** 房间的在线成员, 最多 limit 个 */
    public Single<List<ChatRoomMember>> queryOnlineList(int limit) {
        // Same room and limit handling as the manager query.
        return api.getOnlineMembers(AvRoomDataManager.get().getRoomUid(), limit).compose(RxHelper.singleMainResult());
    }

    interface Api {
        @GET("/room/manager/list")
        Single<ServiceResult<List<ChatRoomMember>>> getManagers(@Query("roomUid") long roomUid, @Query("limit") int limit);

        @GET("/room/online/list")
        Single<ServiceResult<List<ChatRoomMember>>> getOnlineMembers(@Query("roomUid") long roomUid, @Query("limit") int limit);
    }
}
