/*
 * Wraps the red packet endpoints for the signed-in user: sending a packet into the current room,
 * opening one, and the two record lists. Each call reads the user's uid from AuthModel when the
 * method is called. sendRedPacket also reads the room from AvRoomDataManager at that moment, so
 * the packet goes to whichever room is held then. RxHelper.singleMainResult unwraps and schedules
 * every result, so subscribers receive the data itself.
 */
package com.dratavan.xchat_android_core.redPacket;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.redPacket.bean.ReceiveRecordListBean;
import com.dratavan.xchat_android_core.redPacket.bean.SendRecordListBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 房间红包: 在当前房间发红包(扣金币), 领红包(得钻石), 我发出的与我领到的红包记录
 */
public class RedPacketModel extends BaseModel {
    /**
     * Created eagerly when the class loads; get always returns this one instance.
     */
    private static final RedPacketModel instance = new RedPacketModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static RedPacketModel get() {
        return instance;
    }

    /** 在当前房间发 goldNum 金币, 分成 num 个 */
    public Single<String> sendRedPacket(long goldNum, int num) {
        // The uid and room uid are read now, while the Single is being built, not later when it is
        // subscribed; a room change in between does not redirect the packet.
        return api.send(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), goldNum, num)
                .compose(RxHelper.singleMainResult());
    }

    /** 领一个红包, 答领到的钻石 */
    public Single<Long> openRedPacket(long packetId) {
        // Only the packet id comes from the caller; the opener is always the current user.
        return api.open(AuthModel.get().getCurrentUid(), packetId).compose(RxHelper.singleMainResult());
    }

    public Single<List<SendRecordListBean>> getSendRecords() {
        return api.sendRecords(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    public Single<List<ReceiveRecordListBean>> getReceiveRecords() {
        return api.receiveRecords(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    /**
     * The two actions are form-encoded POSTs, and the two record lists are GETs keyed only by uid.
     */
    interface Api {
        @FormUrlEncoded
        @POST("/redpacket/send")
        Single<ServiceResult<String>> send(@Field("uid") long uid, @Field("roomUid") long roomUid,
                                           @Field("goldNum") long goldNum, @Field("num") int num);

        @FormUrlEncoded
        @POST("/redpacket/open")
        Single<ServiceResult<Long>> open(@Field("uid") long uid, @Field("packetId") long packetId);

        @GET("/redpacket/record/send")
        Single<ServiceResult<List<SendRecordListBean>>> sendRecords(@Query("uid") long uid);

        @GET("/redpacket/record/receive")
        Single<ServiceResult<List<ReceiveRecordListBean>>> receiveRecords(@Query("uid") long uid);
    }
}
