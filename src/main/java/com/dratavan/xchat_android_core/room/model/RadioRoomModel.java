/*
 * Singleton for radio room guardian data. It fetches the medal kinds and an anchor's guardian
 * rank, and holds one of each that callers store through the setters. The fetch methods do not
 * write these fields themselves, so a caller must pass a fetched result to the matching setter
 * before the getters return it.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.GuardianMedal;
import com.dratavan.xchat_android_core.room.bean.GuardianMedalRank;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 电台房: 守护勋章的种类, 主播的守护榜
 */
public class RadioRoomModel extends BaseModel {
    private static final RadioRoomModel instance = new RadioRoomModel();

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * Never null: it starts empty, and the setter replaces null with a new empty list.
     */
    private List<GuardianMedal> allGuardianMedal = new ArrayList<>();
    /**
     * Null until a caller sets it.
     */
    private GuardianMedalRank guardianMedalRank;

    public static RadioRoomModel get() {
        return instance;
    }

    /** 取过的守护勋章种类, 没取过时为空 */
    public List<GuardianMedal> getAllGuardianMedal() {
        return allGuardianMedal;
    }

    public void setAllGuardianMedal(List<GuardianMedal> allGuardianMedal) {
        this.allGuardianMedal = allGuardianMedal == null ? new ArrayList<>() : allGuardianMedal;
    }

    /**
     * Each call requests the list again; the result is not cached.
     */
    public Single<List<GuardianMedal>> getAllGuardianMeadl() {
        return api.medals().compose(RxHelper.singleMainResult());
    }

    public GuardianMedalRank getGuardianMedalRank() {
        return guardianMedalRank;
    }

    public void setGuardianMedalRank(GuardianMedalRank guardianMedalRank) {
        this.guardianMedalRank = guardianMedalRank;
    }

    /** anchorUid 的守护榜, 分页 */
    public Single<GuardianMedalRank> getGuardianMedalRankList(String anchorUid, String uid, int page, int pageSize) {
        // Both uids and the paging values are sent as query parameters unchanged.
        return api.rank(anchorUid, uid, page, pageSize).compose(RxHelper.singleMainResult());
    }

    interface Api {
        @GET("/guardian/medals")
        Single<ServiceResult<List<GuardianMedal>>> medals();

        @GET("/guardian/rank")
        Single<ServiceResult<GuardianMedalRank>> rank(@Query("anchorUid") String anchorUid, @Query("uid") String uid,
                                                      @Query("page") int page, @Query("pageSize") int pageSize);
    }
}
