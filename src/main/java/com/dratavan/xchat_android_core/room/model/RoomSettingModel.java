/*
 * Singleton that saves room settings, for the owner through /room/update or for an admin through
 * /room/updateByAdmin, then lets onUpdated make the server's answer the current room info. The
 * owner and admin methods encode the password with PasswordCodec before sending. The gift record
 * method resends the password held in the given RoomInfo as it is, and picks the endpoint by
 * comparing the room's owner with the current user. onUpdated replaces the current room info and
 * posts ROOM_INFO_UPDATE only when the answer belongs to the current room.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.utils.codec.PasswordCodec;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 房间设置: 房主或管理员修改房间信息(标题, 公告, 介绍, 密码, 标签, 特效, 音质, 礼物记录); 密码编码后上传
 */
public class RoomSettingModel extends BaseModel {
    private static final RoomSettingModel instance = new RoomSettingModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static RoomSettingModel get() {
        return instance;
    }

    /** 房主改自己的房间 */
    public Single<RoomInfo> updateRoomInfo(String title, String roomDesc, String introduction, String pwd, String roomTag,
                                           int tagId, long uid, String backPic, boolean hasAnimationEffect, int audioQuality) {
        // giftRecordSwitch is passed as null, and Retrofit leaves a null @Field out of the form,
        // so this request does not send the gift record switch.
        return api.updateRoomInfo(uid, title, roomDesc, introduction, PasswordCodec.encode(pwd), roomTag, tagId,
                backPic, hasAnimationEffect, audioQuality, null)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(this::onUpdated);
    }

    /** 房主或管理员开关房间的礼物记录, 其余设置照旧存回 */
    public Single<RoomInfo> updateGiftRecordSwitch(RoomInfo roomInfo, boolean giftRecordSwitch) {
        long uid = AuthModel.get().getCurrentUid();
        // The current user counts as the owner when the room's uid equals theirs. Example: room
        // uid 100 with current user 100 goes to /room/update; with current user 200 it goes to
        // /room/updateByAdmin with roomUid 100 and uid 200. backPic is null in both cases, so it
        // is left out of the form.
        Single<ServiceResult<RoomInfo>> update = roomInfo.getUid() == uid
                ? api.updateRoomInfo(uid, roomInfo.getTitle(), roomInfo.getRoomDesc(), roomInfo.getIntroduction(),
                roomInfo.getRoomPwd(), roomInfo.getRoomTag(), roomInfo.getTagId(), null, roomInfo.isHasAnimationEffect(),
                roomInfo.getAudioQuality(), giftRecordSwitch)
                : api.updateByAdmin(roomInfo.getUid(), uid, roomInfo.getTitle(), roomInfo.getRoomDesc(),
                roomInfo.getIntroduction(), roomInfo.getRoomPwd(), roomInfo.getRoomTag(), roomInfo.getTagId(), null,
                roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality(), giftRecordSwitch);
        return update.compose(RxHelper.singleMainResult()).doOnSuccess(this::onUpdated);
    }

    /** 管理员改 roomUid 的房间 */
    public Single<RoomInfo> updateByAdmin(long roomUid, String title, String roomDesc, String introduction, String pwd,
                                          String roomTag, int tagId, long uid, String backPic, boolean hasAnimationEffect,
                                          int audioQuality) {
        // uid is the admin sending the change and roomUid the room being changed; as on the owner
        // path, the gift record switch is null and so is not sent.
        return api.updateByAdmin(roomUid, uid, title, roomDesc, introduction, PasswordCodec.encode(pwd), roomTag, tagId,
                backPic, hasAnimationEffect, audioQuality, null)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(this::onUpdated);
    }

    private void onUpdated(RoomInfo roomInfo) {
        RoomInfo current = AvRoomDataManager.get().mCurrentRoomInfo;
        // Matched by owner uid, so an update to a room other than the current one leaves the
        // shared state alone and posts no event.
        if (current != null && current.getUid() == roomInfo.getUid()) {
            AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
            IMNetEaseManager.get().noticeRoomEvent(new RoomEvent().setEvent(RoomEvent.ROOM_INFO_UPDATE));
        }
    }

    interface Api {
        /**
         * giftRecordSwitch is a boxed Boolean so that callers can pass null and have the field
         * left out; null strings are left out the same way.
         */
        @FormUrlEncoded
        @POST("/room/update")
        Single<ServiceResult<RoomInfo>> updateRoomInfo(@Field("uid") long uid, @Field("title") String title,
                                                       @Field("roomDesc") String roomDesc, @Field("introduction") String introduction,
                                                       @Field("roomPwd") String roomPwd, @Field("roomTag") String roomTag,
                                                       @Field("tagId") int tagId, @Field("backPic") String backPic,
                                                       @Field("hasAnimationEffect") boolean hasAnimationEffect,
                                                       @Field("audioQuality") int audioQuality,
                                                       @Field("giftRecordSwitch") Boolean giftRecordSwitch);

        @FormUrlEncoded
        @POST("/room/updateByAdmin")
        Single<ServiceResult<RoomInfo>> updateByAdmin(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                                      @Field("title") String title, @Field("roomDesc") String roomDesc,
                                                      @Field("introduction") String introduction, @Field("roomPwd") String roomPwd,
                                                      @Field("roomTag") String roomTag, @Field("tagId") int tagId,
                                                      @Field("backPic") String backPic,
                                                      @Field("hasAnimationEffect") boolean hasAnimationEffect,
                                                      @Field("audioQuality") int audioQuality,
                                                      @Field("giftRecordSwitch") Boolean giftRecordSwitch);
    }
}
