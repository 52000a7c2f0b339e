/*
 * Singleton that wraps the HTTP calls of a knockout roulette game run inside a room, and keeps
 * client-side game state next to them. Each public request method forwards to the private Retrofit
 * interface built in the constructor and applies RxHelper.handleSchedulers to the returned Single,
 * so no request is sent until the caller subscribes. The participant map, the hasMy flag, the
 * result list and the gameLast flag are mutable and shared by every caller that goes through
 * get(). initAllPerson rebuilds the map and hasMy together from one game-state bean.
 */
package com.dratavan.xchat_android_core.room.roulette;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteItemBean;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteSelectBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 轮盘
 */
public class RouletteModel extends BaseModel {

    /**
     * Set to true by initAllPerson when any participant's uid equals the current user's uid, and
     * reset to false at the start of every rebuild; callers may also write it directly.
     */
    public boolean hasMy = false;

    /**
     * Participants keyed by their uid as a decimal string. The LinkedHashMap keeps the order in
     * which initAllPerson inserted them, which is the order of the server's participant list. A
     * repeated uid overwrites the earlier value but keeps that entry's first position.
     */
    private LinkedHashMap<String, RouletteItemBean.ParticipantUsersBean> mRouletteItemHashMap = new LinkedHashMap<>();

    /**
     * Result list held for callers; this class never fills it itself, only returns or replaces it.
     */
    private ArrayList<RouletteItemBean> mRouletteList = new ArrayList<>();

    /**
     * Flag that is only stored and returned here; its meaning is set by whoever calls setGameLast.
     */
    private boolean gameLast = false;

    /**
     * Clears the participant map and refills it from itemBeans.getParticipantUsers(). A uid of
     * 10086, for example, becomes the key "10086". It goes through get() rather than this, which
     * is the same object because the constructor is private and only the holder creates an
     * instance. A null itemBeans or participant list throws NullPointerException after the map has
     * already been cleared and hasMy reset.
     */
    public void initAllPerson(RouletteItemBean itemBeans) {
        RouletteModel.get().getmRouletteItemHashMap().clear();
        hasMy = false;
        for (int i = 0; i < itemBeans.getParticipantUsers().size(); i++) {
            String uid = String.valueOf(itemBeans.getParticipantUsers().get(i).getUid());
            RouletteModel.get().getmRouletteItemHashMap().put(uid, itemBeans.getParticipantUsers().get(i));
            if (itemBeans.getParticipantUsers().get(i).getUid() == AuthModel.get().getCurrentUid()) {
                hasMy = true;
            }
        }
    }

    public ArrayList<RouletteItemBean> getmRouletteList() {
        return mRouletteList;
    }

    public void setmRouletteList(ArrayList<RouletteItemBean> mRouletteList) {
        this.mRouletteList = mRouletteList;
    }

    public boolean isGameLast() {
        return gameLast;
    }

    public void setGameLast(boolean gameLast) {
        this.gameLast = gameLast;
    }


    public LinkedHashMap<String, RouletteItemBean.ParticipantUsersBean> getmRouletteItemHashMap() {
        return mRouletteItemHashMap;
    }

    /**
     * Replaces the map object; a later initAllPerson clears and fills the replacement, not the old
     * map.
     */
    public void setmRouletteItemHashMap(LinkedHashMap<String, RouletteItemBean.ParticipantUsersBean> mRouletteItemHashMap) {
        this.mRouletteItemHashMap = mRouletteItemHashMap;
    }

    /**
     * Builds the Retrofit proxy once. Every request method depends on mApi being set here.
     */
    private RouletteModel() {
        mApi = ServiceProvider.create(Api.class);
    }

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, on the
     * first call to get(), and JVM class initialization makes that happen once.
     */
    private static class RouletteModelHelper {
        private static RouletteModel instance = new RouletteModel();
    }

    public static RouletteModel get() {
        return RouletteModel.RouletteModelHelper.instance;
    }

    private Api mApi;

    /**
     * 创建游戏
     */

    public Single<ServiceResult<String>> createGame(int admissionTicket, int participantNumber, int resurrectionLimit, String roomUid) {
        // The creator uid is read from AuthModel at call time rather than passed in. roomUid is
        // sent as a String here, while the other game calls take a long.
        return mApi.createGame(admissionTicket, participantNumber, resurrectionLimit, roomUid, AuthModel.get().getCurrentUid()).compose(RxHelper.handleSchedulers());
    }

    /**
     * 加入游戏
     */
    public Single<ServiceResult<String>> joinGame(long roomUid, long uid) {
        return mApi.joinGame(roomUid, uid).compose(RxHelper.handleSchedulers());

    }

    /**
     * 规则
     */
    public Single<ServiceResult<String>> getRule() {
        return mApi.getRule().compose(RxHelper.handleSchedulers());
    }

    /**
     * 获取房间状态
     */
    public Single<ServiceResult<RouletteItemBean>> getStatus(long roomUid) {
        return mApi.getStatus(roomUid).compose(RxHelper.handleSchedulers());
    }

    /**
     * 选择参数
     */
    public Single<ServiceResult<RouletteSelectBean>> getRouletteSelect() {
        return mApi.getRouletteSelect().compose(RxHelper.handleSchedulers());
    }

    /**
     * 开始游戏
     */
    public Single<ServiceResult<String>> startGame(long roomUid, long uid) {
        return mApi.startGame(roomUid, uid).compose(RxHelper.handleSchedulers());
    }

    /**
     * 取消游戏
     */
    public Single<ServiceResult<String>> cancelGame(long roomUid, long uid) {
        return mApi.cancelGame(roomUid, uid).compose(RxHelper.handleSchedulers());
    }

    /**
     * 游戏结果
     */
    public Single<ServiceResult<ArrayList<RouletteItemBean>>> queryStepGame(long roomUid) {
        return mApi.queryStepGame(roomUid).compose(RxHelper.handleSchedulers());
    }

    /**
     * Unlike joinGame, startGame and cancelGame, both ids are sent as strings.
     */
    public Single<ServiceResult<String>> resurrectionGame(String roomUid, String uid) {
        return mApi.resurrectionGame(roomUid, uid).compose(RxHelper.handleSchedulers());
    }


    private interface Api {

        /**
         * 接票数量
         */
        @GET("/knockoutGame/admissionTicketList")
        Single<ServiceResult<ArrayList<Integer>>> getAdmissionTicketList();

        /**
         * 参与人数
         */
        @GET("/knockoutGame/participantNumberList")
        Single<ServiceResult<ArrayList<Integer>>> getParticipantNumberList();

        /**
         * 创建游戏
         *
         * @param admissionTicket   门票
         * @param participantNumber 参与人数
         * @param resurrectionLimit 复活次数
         */
        @PUT("/knockoutGame/create")
        Single<ServiceResult<String>> createGame(@Query("admissionTicket") int admissionTicket, @Query("participantNumber") int participantNumber,
                                                 @Query("resurrectionLimit") int resurrectionLimit, @Query("roomUid") String roomUid,
                                                 @Query("creatorUid") long creatorUid);

        /**
         * 加入游戏
         */

        @POST("/knockoutGame/join")
        Single<ServiceResult<String>> joinGame(@Query("roomUid") long roomUid, @Query("uid") long uid);

        /**
         * 获取规则
         */
        @GET("/knockoutGame/knockoutGameRoleUrl")
        Single<ServiceResult<String>> getRule();

        /**
         * 获取房间状态
         */
        @GET("/knockoutGame/get")
        Single<ServiceResult<RouletteItemBean>> getStatus(@Query("roomUid") long roomUid);


        /**
         * 获取挂机参数：复活卡，门票，次数
         */
        @GET("/knockoutGame/gameParam")
        Single<ServiceResult<RouletteSelectBean>> getRouletteSelect();

        /**
         * 开始游戏
         */
        @POST("/knockoutGame/start")
        Single<ServiceResult<String>> startGame(@Query("roomUid") long roomUid, @Query("uid") long uid);

        /**
         * 取消游戏
         */
        @POST("/knockoutGame/cancelGame")
        Single<ServiceResult<String>> cancelGame(@Query("roomUid") long roomUid, @Query("uid") long uid);


        /**
         * 游戏结果
         */
        @GET("/knockoutGame/queryStep")
        Single<ServiceResult<ArrayList<RouletteItemBean>>> queryStepGame(@Query("roomUid") long roomUid);

        /**
         * 复活接口
         */
        @POST("/knockoutGame/resurrection")
        Single<ServiceResult<String>> resurrectionGame(@Query("roomUid") String roomUid, @Query("uid") String uid);


    }


}
