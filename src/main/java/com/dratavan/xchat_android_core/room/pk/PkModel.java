/*
 * Holds a room's multi-team PK for the signed-in user. Three server calls fetch, vote in and close
 * the PK of the room held by AvRoomDataManager. The update methods change team scores in place on
 * a RoomPkInfo that the caller keeps and passes back in. Scores change either by copying team
 * scores from a vote message or by adding a gift's value to the team whose member list holds the
 * recipient. The PK's end is kept as an absolute time in AvRoomDataManager.pkEndTime: countDown
 * sets it, and a successful close resets it to 0.
 */
package com.dratavan.xchat_android_core.room.pk;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.PkVoteAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.RoomPkInfo;
import com.dratavan.xchat_android_core.user.bean.SimpleUserInfo;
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
 * 房间多人 PK: 取本房间进行中的 PK, 投票, 结束 PK, 倒计时, 按送出的礼物与投票给队伍加分
 */
public class PkModel extends BaseModel {
    /**
     * Single shared instance, built when the class loads; get() hands it out.
     */
    private static final PkModel instance = new PkModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static PkModel get() {
        return instance;
    }

    /**
     * The highest vote count of the PK's teams; 0 when nobody voted or there are no teams.
     */
    public static int getMax(RoomPkInfo roomPkInfo) {
        // Starts from 0 and keeps the larger of it and each team score, so scores 3, 7, 5 give 7,
        // and negative scores never lift the result above 0.
        int max = 0;
        if (roomPkInfo == null || roomPkInfo.getPkTeams() == null) {
            return max;
        }
        for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
            max = Math.max(max, team.getScore());
        }
        return max;
    }

    public Single<RoomPkInfo> getPkInfo() {
        // Room and user ids are read when this method is called, not on subscribe;
        // RxHelper.singleMainResult turns the ServiceResult into its RoomPkInfo.
        return api.get(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    /** 给 teamId 这一队投一票, 答投票后的 PK(带自己剩下的票数) */
    public Single<RoomPkInfo> vote(String teamId) {
        return api.vote(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), teamId)
                .compose(RxHelper.singleMainResult());
    }

    /** 房主, 管理员取消本轮 PK */
    public Single<String> closePk() {
        return api.close(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(s -> AvRoomDataManager.get().pkEndTime = 0);
    }

    /** PK 还剩 remainSeconds 秒 */
    public void countDown(long remainSeconds) {
        // Turns a relative count into an epoch-millisecond deadline, e.g. 90 seconds at now =
        // 1,000,000 gives 1,090,000.
        AvRoomDataManager.get().pkEndTime = System.currentTimeMillis() + remainSeconds * 1000;
    }

    /** 投票消息带着投票后各队的分数; 自己剩下的票数不变 */
    public RoomPkInfo updateVoteScore(RoomPkInfo roomPkInfo, PkVoteAttachment voteAttachment) {
        // With nothing to copy from or into, the same object comes back unchanged.
        if (roomPkInfo == null || roomPkInfo.getPkTeams() == null || voteAttachment.roomPkInfo == null) {
            return roomPkInfo;
        }
        for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
            for (RoomPkInfo.PkTeamsBean voted : voteAttachment.roomPkInfo.getPkTeams()) {
                // Teams are matched by id and the score is overwritten, not added; a team missing
                // from the message keeps its score, and an id only the message has is ignored.
                if (voted.getTeamId().equals(team.getTeamId())) {
                    team.setScore(voted.getScore());
                }
            }
        }
        return roomPkInfo;
    }

    /** 收礼人所在的队伍加上这份礼物的金币 */
    public RoomPkInfo updateOnePkScore(RoomPkInfo roomPkInfo, GiftReceiveInfo info) {
        if (roomPkInfo == null || roomPkInfo.getPkTeams() == null || info == null || info.getGift() == null) {
            return roomPkInfo;
        }
        for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
            // A team without a member list cannot hold the recipient, so it is skipped.
            if (team.getTeamMembers() == null) {
                continue;
            }
            for (SimpleUserInfo member : team.getTeamMembers()) {
                if (member.getUid() == info.getTargetUid()) {
                    // Adds gold price times count, truncated to int; e.g. price 10 and count 3 add
                    // 30 to the recipient's team.
                    team.setScore(team.getScore() + (int) (info.getGift().getGoldPrice() * info.getGiftNum()));
                }
            }
        }
        return roomPkInfo;
    }

    /** 一次送给几个人: 每个收礼人所在的队伍各加一份 */
    public RoomPkInfo updateAllPkScore(RoomPkInfo roomPkInfo, GiftReceiveInfo multiInfo) {
        if (multiInfo == null || multiInfo.getTargetUids() == null) {
            // Without a recipient list, this falls back to the single targetUid path, which itself
            // returns early on a null info.
            return updateOnePkScore(roomPkInfo, multiInfo);
        }
        for (Long targetUid : multiInfo.getTargetUids()) {
            // Each recipient gets a fresh record carrying only uid, gift and count, so every
            // recipient adds the full value; a gift worth 10 sent twice to two members of one team
            // adds 40 to that team.
            GiftReceiveInfo one = new GiftReceiveInfo();
            one.setTargetUid(targetUid);
            one.setGift(multiInfo.getGift());
            one.setGiftNum(multiInfo.getGiftNum());
            updateOnePkScore(roomPkInfo, one);
        }
        return roomPkInfo;
    }

    /**
     * Applies each receive record in turn; a null list leaves every score unchanged.
     */
    public RoomPkInfo updateAllPkScore(RoomPkInfo roomPkInfo, List<GiftReceiveInfo> infos) {
        if (infos != null) {
            for (GiftReceiveInfo info : infos) {
                updateOnePkScore(roomPkInfo, info);
            }
        }
        return roomPkInfo;
    }

    interface Api {
        @GET("/room/pk/get")
        Single<ServiceResult<RoomPkInfo>> get(@Query("roomUid") long roomUid, @Query("uid") long uid);

        @FormUrlEncoded
        @POST("/room/pk/vote")
        Single<ServiceResult<RoomPkInfo>> vote(@Field("uid") long uid, @Field("roomUid") long roomUid, @Field("teamId") String teamId);

        @FormUrlEncoded
        @POST("/room/pk/close")
        Single<ServiceResult<String>> close(@Field("uid") long uid, @Field("roomUid") long roomUid);
    }
}
