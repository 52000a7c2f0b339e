/*
 * Client for the box endpoints of both box types, plus a few display switches kept in memory.
 * Every call runs through RxHelper.handleSchedulers. Most calls hand back the raw ServiceResult,
 * but buyKey and openBox first pass through unwrap. unwrap turns a failed result into a typed
 * error, so callers can tell a short balance or a missing real-name check from other failures. The
 * user's uid and ticket come from AuthModel, and for openBox the room comes from
 * AvRoomDataManager; all are read when each method is called.
 */
package com.dratavan.xchat_android_core.room.box;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.BoxConfigInfo;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.ServerException;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 宝箱: 许愿星(金币宝箱)和钻石宝箱的钥匙、开箱、奖池和记录
 */
public class BoxModel extends BaseModel {
    /**
     * Values sent as the type parameter; the two record methods each pass one of them fixed, so
     * callers of those methods never choose a type.
     */
    public static final int BOX_TYPE_WISH = 1;
    public static final int BOX_TYPE_DIAMOND = 2;

    /** 余额不足 */
    private static final int CODE_BALANCE_NOT_ENOUGH = 2103;
    /** 未实名认证 */
    private static final int CODE_NOT_REAL_NAME = 10108;

    /**
     * Created eagerly; the constructor builds the Retrofit interface once for the whole process.
     */
    private static final BoxModel instance = new BoxModel();

    private final Api api;
    /**
     * These four flags are plain in-memory fields with no persistence; the two message flags start
     * true and the other two start false.
     */
    private boolean showNewYearBg;
    private boolean msgOpen = true;
    private boolean diamondMsgOpen = true;
    private boolean diamondBoxAnimal;

    public static BoxModel get() {
        return instance;
    }

    private BoxModel() {
        api = ServiceProvider.create(Api.class);
    }

    /**
     * Returns the wrapped result, so callers must check isSuccess themselves, unlike with buyKey.
     */
    public Single<ServiceResult<KeyInfo>> getKeyInfo(int type) {
        return api.getKeyInfo(AuthModel.get().getCurrentUid(), type).compose(RxHelper.handleSchedulers());
    }

    /**
     * Here roomUid is passed by the caller as a String, while openBox sends the current room uid
     * as a long. flatMap(unwrap) runs before the scheduler transform, so a failed purchase reaches
     * subscribers as onError, for example BalanceNotEnoughExeption when the code is 2103.
     */
    public Single<KeyInfo> buyKey(int type, int num, String roomUid) {
        return api.buyKey(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), type, num, roomUid)
                .flatMap(BoxModel::unwrap)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * sendMessage is passed through to the server unchanged. The same unwrap as buyKey applies:
     * success emits the OpenBoxResult, and code 10108 becomes a ServerException that keeps the
     * code.
     */
    public Single<OpenBoxResult> openBox(int num, boolean sendMessage, int type) {
        return api.openBox(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), type, num, sendMessage,
                AvRoomDataManager.get().getRoomUid())
                .flatMap(BoxModel::unwrap)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<PrizeInfo>>> getPrizes(int type) {
        return api.getPrizes(type).compose(RxHelper.handleSchedulers());
    }

    /**
     * The two record methods share one endpoint and differ only in the fixed type: BOX_TYPE_WISH
     * here and BOX_TYPE_DIAMOND below.
     */
    public Single<ServiceResult<List<PrizeInfo>>> getPrizeRecord(int pageNum, int pageSize, String sortType, long uid, String ticket) {
        return api.getPrizeRecord(pageNum, pageSize, sortType, uid, ticket, BOX_TYPE_WISH).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<PrizeInfo>>> getDiamondPrizeRecord(int pageNum, int pageSize, String sortType, long uid, String ticket) {
        return api.getPrizeRecord(pageNum, pageSize, sortType, uid, ticket, BOX_TYPE_DIAMOND).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<PrizeInfo>>> getVipPrizeRecord(int pageNum, int pageSize) {
        return api.getVipPrizeRecord(pageNum, pageSize).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<RoomRankingsInfo>>> getBoxRanking(long uid, int dateType, int pageNum, int pageSize, int type, int rankType) {
        return api.getBoxRanking(uid, dateType, pageNum, pageSize, type, rankType).compose(RxHelper.handleSchedulers());
    }

    /**
     * getRule and getBackGroundConfig make the same /box/config request and emit the same
     * BoxConfigInfo.
     */
    public Single<ServiceResult<BoxConfigInfo>> getRule() {
        return api.getConfig().compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<BoxConfigInfo>> getBackGroundConfig() {
        return api.getConfig().compose(RxHelper.handleSchedulers());
    }

    /**
     * Checks the result in a fixed order. Success emits getData. Code 2103 gives
     * BalanceNotEnoughExeption with the server message. Code 10108 gives a ServerException
     * carrying both code and message. Any other failure gives a plain Exception with only the
     * message, so its code does not reach the caller. For example, code 2103 with message m emits
     * onError(BalanceNotEnoughExeption(m)).
     */
    private static <T> Single<T> unwrap(ServiceResult<T> result) {
        if (result.isSuccess()) {
            return Single.just(result.getData());
        }
        if (result.getCode() == CODE_BALANCE_NOT_ENOUGH) {
            return Single.error(new BalanceNotEnoughExeption(result.getMessage()));
        }
        if (result.getCode() == CODE_NOT_REAL_NAME) {
            return Single.error(new ServerException(result.getCode(), result.getMessage()));
        }
        return Single.error(new Exception(result.getMessage()));
    }

    public boolean isShowNewYearBg() {
        return showNewYearBg;
    }

    /**
     * Nothing in this class reads these flags itself; they are only stored here for other code.
     */
    public void setShowNewYearBg(boolean showNewYearBg) {
        this.showNewYearBg = showNewYearBg;
    }

    public boolean isMsgOpen() {
        return msgOpen;
    }

    public void setMsgOpen(boolean msgOpen) {
        this.msgOpen = msgOpen;
    }

    public boolean isDiamondMsgOpen() {
        return diamondMsgOpen;
    }

    public void setDiamondMsgOpen(boolean diamondMsgOpen) {
        this.diamondMsgOpen = diamondMsgOpen;
    }

    public boolean isDiamondBoxAnimal() {
        return diamondBoxAnimal;
    }

    public void setDiamondBoxAnimal(boolean diamondBoxAnimal) {
        this.diamondBoxAnimal = diamondBoxAnimal;
    }

    /**
     * buyKey and openBox post the user's ticket as a form field, and the record query sends a
     * ticket as a query parameter.
     */
    private interface Api {
        @GET("/box/keyInfo")
        Single<ServiceResult<KeyInfo>> getKeyInfo(@Query("uid") long uid, @Query("type") int type);

        @FormUrlEncoded
        @POST("/box/buyKey")
        Single<ServiceResult<KeyInfo>> buyKey(@Field("uid") long uid, @Field("ticket") String ticket, @Field("type") int type,
                                              @Field("num") int num, @Field("roomUid") String roomUid);

        @FormUrlEncoded
        @POST("/box/open")
        Single<ServiceResult<OpenBoxResult>> openBox(@Field("uid") long uid, @Field("ticket") String ticket, @Field("type") int type,
                                                     @Field("num") int num, @Field("sendMessage") boolean sendMessage,
                                                     @Field("roomUid") long roomUid);

        @GET("/box/prizes")
        Single<ServiceResult<List<PrizeInfo>>> getPrizes(@Query("type") int type);

        @GET("/box/record")
        Single<ServiceResult<List<PrizeInfo>>> getPrizeRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                              @Query("sortType") String sortType, @Query("uid") long uid,
                                                              @Query("ticket") String ticket, @Query("type") int type);

        @GET("/box/vipRecord")
        Single<ServiceResult<List<PrizeInfo>>> getVipPrizeRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @GET("/box/rank")
        Single<ServiceResult<List<RoomRankingsInfo>>> getBoxRanking(@Query("uid") long uid, @Query("dateType") int dateType,
                                                                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                                    @Query("type") int type, @Query("rankType") int rankType);

        @GET("/box/config")
        Single<ServiceResult<BoxConfigInfo>> getConfig();
    }
}
