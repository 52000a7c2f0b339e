/*
 * Wraps the family feature's HTTP endpoints: FamilyService declares each request with Retrofit
 * annotations, and FamilyModel's methods add the signed-in user's ticket and uid from AuthModel
 * where a request needs them, call api, and pass the resulting Single through
 * RxHelper.handleSchedulers(). One shared instance, reached through getInstance or its two
 * aliases, owns both the api object and an in-memory copy of the current family. That copy is
 * filled or cleared only by updateCurrentFamily and read through getCurrentFamily and getMyFamily;
 * none of the request methods touch it. Credentials are read when a wrapper method is called, not
 * later when its Single is subscribed.
 */
package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.family.bean.FamilyAccountBean;
import com.dratavan.cutesound.family.bean.FamilyAccountDayBean;
import com.dratavan.cutesound.family.bean.FamilyAccountDetailBean;
import com.dratavan.cutesound.family.bean.FamilyApplyListBean;
import com.dratavan.cutesound.family.bean.FamilyCheckInBean;
import com.dratavan.cutesound.family.bean.FamilyOperationBean;
import com.dratavan.cutesound.family.bean.FamilyRoomsBean;
import com.dratavan.cutesound.family.bean.FamilyUnchekedInfo;
import com.dratavan.cutesound.family.bean.ToDedicateBean;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public class FamilyModel extends BaseModel {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance; it is written only inside that lock.
     */
    private static volatile FamilyModel single;

    /**
     * Cached copy of the user's family. It starts null and changes only through
     * updateCurrentFamily; no lock guards reads or writes of it.
     */
    private SimpleFamilyInfo currentFamily;

    /**
     * FamilyService implementation obtained from ServiceProvider, created once with the singleton.
     * It is package-private, so classes in this package can call endpoints directly without a
     * wrapper here.
     */
    FamilyService api = ServiceProvider.create(FamilyService.class);


    /**
     * Lazily creates the instance. The unlocked null check skips the monitor once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static FamilyModel getInstance() {
        if (single == null) {
            synchronized (FamilyModel.class) {
                if (single == null) {
                    single = new FamilyModel();
                }
            }
        }
        return single;
    }

    /**
     * Alias of getInstance; it returns the same object.
     */
    public static FamilyModel get() {
        return getInstance();
    }

    /**
     * Another alias of getInstance; all three names return the one shared instance.
     */
    public static FamilyModel Instance() {
        return getInstance();
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private FamilyModel() {}

    /**
     * Submits a request to create a family. The server's field names differ from the parameter
     * names: levelId is sent as peopleNum and pictureJson as screenshots. Only the uid identifies
     * the user; no ticket field is sent.
     */
    public Single<ServiceResult<String>> applyFamilyCreate(String familyIcon,
                                                                         String familyName,
                                                                         int levelId,
                                                                         String reason,
                                                                         String pictureJson){
        return api.applyFamilyRecord(
                familyIcon,
                familyName,
                levelId,
                reason,
                pictureJson,
                AuthModel.get().getCurrentUid()
        )
        .compose(RxHelper.handleSchedulers());
    }

    /**
     * Sends a join request with the applicant's message. The ticket and uid are read from
     * AuthModel when this method runs, so a Single built before a logout or account switch still
     * carries the old credentials.
     */
    public Single<ServiceResult<String>> applyToFamily(
            String auditApplyContent,
            int familyId) {
        return api.applyMember(
                auditApplyContent,
                familyId,
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid()
        )
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The join-verify switch under the name FamilyVipManagerActivity calls: verifyType 1 has
     * requests to join reviewed, 0 lets anyone join.
     */
    public Single<ServiceResult<String>> applyToFamily(long familyId, int verifyType) {
        // Delegates unchanged, so this overload calls the verifyJoin endpoint, not the
        // join-request endpoint used by the other applyToFamily.
        return verifyJoin(familyId, verifyType);
    }

    /**
     * Searches families by keyword, sent as the content query parameter, with no ticket or uid.
     * Retrofit leaves out a query parameter whose value is null, so a null keyword requests the
     * bare path.
     */
    public Single<ServiceResult<List<MyFamilyInfo>>> getFamilyList(String keyWord) {
        return api.getFamilyList(keyWord)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Donates gold to the family. The ticket travels as the pub_ticket form field rather than as
     * ticket, which most other requests here use.
     */
    public Single<ServiceResult<ToDedicateBean>> dedicate(int donateGold) {
        return  api.dedicate(
                donateGold,
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Does not touch currentFamily; that cache is emptied only by updateCurrentFamily(null).
     */
    public Single<ServiceResult<String>> quitFamily(){
        return api.quitFamily(
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Sends the ticket as pub_ticket and no uid.
     */
    public Single<ServiceResult<List<FamilyRoomsBean>>> getRooms(int familyId) {
        return api.getRooms(
                familyId,
                AuthModel.get().getTicket())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * key is passed straight through as the key query parameter; Retrofit omits it from the URL
     * when it is null.
     */
    public Single<ServiceResult<List<MyFamilyInfo.FamilyMemberVosBean>>> getAllMembers(int familyId, String key) {
        return api.getAllMembers(
                familyId,
                AuthModel.get().getTicket(),
                key)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The wrapper takes familyId first, but the endpoint declares content first, so the two are
     * swapped here to match that order.
     */
    public Single<ServiceResult<String>> publishNotice(long familyId, String content) {
        return api.publishNotice(
                content,
                familyId,
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Takes no family id; only the ticket and uid go with the request.
     */
    public Single<ServiceResult<FamilyOperationBean>> getFamilyOperation(){
        return api.getFamilyOperation(AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Sends every value as a query parameter of a PUT. verifyType is forwarded without any range
     * check.
     */
    public Single<ServiceResult<String>> verifyJoin(long familyId, int verifyType){
        return api.verifyJoin(
                familyId,
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid(),
                verifyType
        )
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 踢成员
     * @param targetUid
     * @return
     */
    public Single<ServiceResult<String>> kickMember(int targetUid){
        // targetUid is an int here and is widened to the endpoint's long. The acting user is
        // identified by the ticket and uid from AuthModel.
        return api.kickMember(targetUid,
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }


    /**
     * 设置取消管理员
     * @param familyMemberId
     * @param type
     * @return
     */
    public Single<ServiceResult<String>> setMemberManager(long familyMemberId, int type){
        // Passes arguments in the endpoint's order (member id, ticket, type, uid); type is
        // forwarded unchecked.
        return api.setMemberManager(
                familyMemberId,
                AuthModel.get().getTicket(),
                type,
                AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 审核申请列表
     * @param familyId
     * @return
     */
    public Single<ServiceResult<List<FamilyApplyListBean>>> getApplyList(long familyId, int applyType){
        // applyType is sent as a query parameter alongside familyId, ticket and uid.
        return api.getApplyList(
                familyId,
                AuthModel.get().getTicket(),
                AuthModel.get().getCurrentUid(),
                applyType)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 审核操作
     * @param uid
     * @param type
     * @return
     */
    public Single<ServiceResult<String>> approveMember(long uid, int recordId, int type, int applyType){
        // Sends no ticket and reads nothing from AuthModel: uid comes from the caller. recordId is
        // widened from int to the endpoint's long.
        return api.approveMember(uid, recordId, type, applyType)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<FamilyAccountBean>> getDailyAccount(String endTime,
                                                               String startTime,
                                                               long familyId,
                                                               String ticket,
                                                               int pageNumber,
                                                               int pageSize){
        // This method and the two account queries below take the ticket from the caller instead of
        // AuthModel. They forward every argument unchanged, including pageNumber and pageSize.
        return api.getDailyAccount(
                endTime,
                startTime,
                familyId,
                ticket,
                pageNumber,
                pageSize)
                .compose(RxHelper.handleSchedulers());
    }


    /**
     * 获得房间流水
     * @param endTime
     * @param startTime
     * @param familyId
     * @param ticket
     * @param pageNumber
     * @param pageSize
     * @return
     */
    public Single<ServiceResult<List<FamilyAccountDayBean>>> getEveryRoomAccount(String endTime,
                                                                            String startTime,
                                                                            long familyId,
                                                                            String ticket,
                                                                            int pageNumber,
                                                                            int pageSize){
        // Takes the same six arguments as getDailyAccount, but the result is a list of
        // FamilyAccountDayBean instead of a single FamilyAccountBean.
        return api.getEveryRoomAccount(
                endTime,
                startTime,
                familyId,
                ticket,
                pageNumber,
                pageSize)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<FamilyAccountDetailBean>> getRoomAccount(String endTime,
                                                                    String startTime,
                                                                    long familyId,
                                                                    String ticket,
                                                                    int pageNumber,
                                                                    int pageSize,
                                                                    long roomUid,
                                                                    long uid,
                                                                    int serialType){
        // Adds roomUid, uid and serialType to the six arguments of the other account queries. This
        // uid is the caller's value, not the signed-in user's.
        return api.getRoomAccount(
                endTime,
                startTime,
                familyId,
                ticket,
                pageNumber,
                pageSize,
                roomUid,
                uid,
                serialType)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<FamilyUnchekedInfo>> getUncheckedAuditInfo(long familyId) {
        // Sends only familyId, with no ticket or uid.
        return api.getUncheckedAuditInfo(familyId)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<String>> applyUncheckedInfo(String auditApplyContent, int familyId, int applyType, String oldContent){
        // applyType reaches the server under the form field name infoType.
        return api.applyUncheckedInfo(auditApplyContent, familyId, applyType, oldContent)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<String>> getDedication(int behaviorId){
        // Only the uid from AuthModel goes with behaviorId; no ticket is sent.
        return api.getDedication(behaviorId, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<String>> getApplyStatus() {
        // Identifies the user by uid alone.
        return api.getApplyStatus(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }


    public Single<ServiceResult<Boolean>> getApplyPermission() {
        // Like getApplyStatus, it sends only the uid; the answer comes back as a Boolean inside
        // ServiceResult.
        return api.getApplyPermission(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }

    public SimpleFamilyInfo getCurrentFamily() {
        // Returns the cached object itself, or null. Changes a caller makes to it alter the cache
        // directly.
        return currentFamily;
    }

    /**
     * The current family as the settings screen shows it; null when there is none.
     */
    public FamilyInfo getMyFamily() {
        if (currentFamily == null) {
            return null;
        }
        // Builds a new FamilyInfo on every call, copying only the icon, name and verify type.
        // Edits to the result therefore never reach currentFamily.
        FamilyInfo family = new FamilyInfo();
        family.setFamilyIcon(currentFamily.getIcon());
        family.setFamilyName(currentFamily.getFamilyName());
        family.setVerifyType(currentFamily.getVerifyType());
        return family;
    }

    /**
     * A null info clears the cache. Otherwise 19 values are copied one by one through setters into
     * a new SimpleFamilyInfo, so later setter calls on info do not change the cache.
     */
    public void updateCurrentFamily(MyFamilyInfo info) {
        if (info == null) {
            currentFamily = null;
        } else {
            SimpleFamilyInfo family = new SimpleFamilyInfo();

            family.setFamilyId(info.getFamilyId());
            family.setFamilyName(info.getFamilyName());
            family.setTid(info.getTid());
            family.setLeaderUid(info.getLeaderUid());
            family.setIcon(info.getIcon());
            family.setFamilyExperience(info.getFamilyExperience());
            family.setVerifyType(info.getVerifyType());
            family.setFamilyStatus(info.getFamilyStatus());
            family.setCreateTime(info.getCreateTime());
            family.setCurrentMemberCount(info.getCurrentMemberCount());
            family.setSignInCount(info.getSignInCount());
            family.setDedicationAmount(info.getDedicationAmount());
            family.setTodayNewMemberCount(info.getTodayNewMemberCount());
            family.setMine(info.getMine());
            family.setCheckin(info.isCheckin());
            family.setCheckinAmount(info.getCheckinAmount());
            family.setFamilyIntro(info.getFamilyIntro());
            family.setFamilyLevel(info.getFamilyLevel());
            family.setFamilyAnnouncement(info.getFamilyAnnouncement());

            // Assigned only after every field is set, so code on this thread never sees a
            // half-filled currentFamily.
            currentFamily = family;
        }
    }

    /**
     * Retrofit endpoint declarations behind api. Paths that begin with '/' resolve against the
     * host root of the base URL, while the others resolve against the base URL's path. Both forms
     * reach the same place only when the base URL has no path.
     */
    interface FamilyService {


        @GET("/family/list")
        Single<ServiceResult<List<MyFamilyInfo>>> getFamilyList(@Query("content") String keyWord);


        /**
         * This endpoint has no wrapper in FamilyModel. FamilyHomeViewModel calls it directly.
         */
        @GET("/family/my")
        Single<ServiceResult<MyFamilyInfo>> getMyFamily(@Query("ticket") String ticket, @Query("uid") long uid);


        @FormUrlEncoded
        @POST("/familyMemberManage/apply")
        Single<ServiceResult<String>> applyMember( @Field("content") String auditApplyContent,
                                            @Field("familyId") int familyId,
                                            @Field("ticket") String ticket,
                                            @Field("uid") long currentUid
        );

        /**
         * 捐赠
         * @param amount
         * @return
         */
        @FormUrlEncoded
        @POST("/family/dedicate")
        Single<ServiceResult<ToDedicateBean>> dedicate(@Field("amount") int amount,
                                                              @Field("pub_ticket") String ticket,
                                                              @Field("uid") long uid);

        /**
         * 退出家族
         * @param ticket
         * @param uid
         * @return
         */
        @PUT("familyMemberManage/quit")
        Single<ServiceResult<String>> quitFamily(@Query("ticket") String ticket,
                                            @Query("uid") long uid);


        /**
         * 获取家族房间列表
         * @param familyId
         * @return
         */
        @GET("/family/rooms")
        Single<ServiceResult<List<FamilyRoomsBean>>> getRooms(@Query("familyId") int familyId,
                                                         @Query("pub_ticket") String ticket);


        /**
         * 获取家族成员
         * @param familyId
         * @return
         */
        @GET("family/allMembers")
        Single<ServiceResult<List<MyFamilyInfo.FamilyMemberVosBean>>> getAllMembers(@Query("familyId") int familyId,
                                                                            @Query("ticket") String ticket,
                                                                            @Query("key") String key);


        /**
         * 发布公告
         */
        @FormUrlEncoded
        @POST("familyManage/publishNotice")
        Single<ServiceResult<String>> publishNotice(@Field("content") String content,
                                              @Field("familyId") long familyId,
                                              @Field("ticket") String ticket,
                                              @Field("uid") long uid);

        /**
         * Query parameters only; the ticket is sent under the name ticket, unlike dedicate and
         * getRooms, which use pub_ticket.
         */
        @GET("family/serial/getFamilySerialVo")
        Single<ServiceResult<FamilyOperationBean>> getFamilyOperation(@Query("ticket") String ticket,
                                                 @Query("uid") long uid);


        /**
         * A PUT that carries all its data in the URL query, with no request body.
         */
        @PUT("familyManage/verifyJoin")
        Single<ServiceResult<String>> verifyJoin(@Query("familyId") long familyId,
                                         @Query("ticket") String ticket,
                                         @Query("uid") long uid,
                                         @Query("verifyType") int verifyType);

        /**
         * 踢成员
         */
        @PUT("familyMemberManage/kick")
        Single<ServiceResult<String>> kickMember(@Query("targetUid") long targetUid,
                                                       @Query("ticket") String ticket,
                                            @Query("uid") long uid);


        /**
         * 设置取消管理员
         * @param familyMemberId
         * @param ticket
         * @param type
         * @param uid
         * @return
         */
        @PUT("familyMemberManage/manager")
        Single<ServiceResult<String>> setMemberManager(@Query("familyMemberId") long familyMemberId,
                                                  @Query("ticket") String ticket,
                                                  @Query("type") int type,
                                                  @Query("uid") long uid);


        /**
         * 申请列表
         * @param familyId
         * @param ticket
         * @param uid
         * @return
         */
        @GET("familyMemberManage/applyList")
        Single<ServiceResult<List<FamilyApplyListBean>>> getApplyList(@Query("familyId") long familyId,
                                              @Query("ticket") String ticket,
                                              @Query("uid") long uid,
                                                                 @Query("applyType") int applyType);

        /**
         * 同意或者拒绝入家族
         * @return
         */
        @FormUrlEncoded
        @POST("familyMemberManage/approve")
        Single<ServiceResult<String>> approveMember(@Field("uid") long uid,
                                            @Field("recordId") long recordId,
                                            @Field("type") int type,
                                            @Field("applyType") int applyType);

        /**
         * 家族每日流水
         * @param endTime
         * @param startTime
         * @param familyId
         * @param ticket
         * @param pageNumber
         * @param pageSize
         * @return
         */
        @GET("family/serial/getEverydayFamilySerial")
        Single<ServiceResult<FamilyAccountBean>> getDailyAccount(@Query("endTime") String endTime,
                                                                            @Query("startTime") String startTime,
                                                                            @Query("familyId") long familyId,
                                                                            @Query("ticket") String ticket,
                                                                            @Query("pageNumber") int pageNumber,
                                                                            @Query("pageSize") int pageSize);
        /**
         * 所有房间流水
         * @param endTime
         * @param startTime
         * @param familyId
         * @param ticket
         * @param pageNumber
         * @param pageSize
         * @return
         */
        @GET("family/serial/getEveryRoomSerial")
        Single<ServiceResult<List<FamilyAccountDayBean>>> getEveryRoomAccount(@Query("endTime") String endTime,
                                                                      @Query("startTime") String startTime,
                                                                      @Query("familyId") long familyId,
                                                                      @Query("ticket") String ticket,
                                                                      @Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize);


        /**
         * 房间详细流水
         * @param endTime
         * @param startTime
         * @param familyId
         * @param ticket
         * @param pageNumber
         * @param pageSize
         * @param roomUid
         * @param uid
         * @param serialType
         * @return
         */
        @GET("family/serial/getRoomSerial")
        Single<ServiceResult<FamilyAccountDetailBean>> getRoomAccount(@Query("endTime") String endTime,
                                                              @Query("startTime") String startTime,
                                                              @Query("familyId") long familyId,
                                                              @Query("ticket") String ticket,
                                                              @Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("roomUid") long roomUid,
                                                              @Query("uid") long uid,
                                                                 @Query("serialType") int serialType);



        @GET("/family/unchecked/auditInfo")
        Single<ServiceResult<FamilyUnchekedInfo>> getUncheckedAuditInfo(@Query("familyId") long familyId);


        @FormUrlEncoded
        @POST("/family/unchecked/apply")
        Single<ServiceResult<String>> applyUncheckedInfo(@Field("content") String auditApplyContent,
                                                             @Field("familyId") int familyId,
                                                             @Field("infoType") int infoType,
                                                             @Field("oldContent") String oldContent);

        /**
         * FamilyModel has no wrapper for this endpoint; FamilyHomeViewModel reaches it through
         * api.
         */
        @GET("family/checkin")
        Single<ServiceResult<FamilyCheckInBean>> getCheckIn(@Query("ticket") String ticket, @Query("uid") long uid);

        @GET("family/getDedication")
        Single<ServiceResult<String>> getDedication(@Query("behaviorId") int behaviorId,@Query("uid") long uid);


        @GET("family/apply/status")
        Single<ServiceResult<String>> getApplyStatus(@Query("uid") long uid);

        @GET("family/applyRecord/permission")
        Single<ServiceResult<Boolean>> getApplyPermission(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/family/applyRecord/apply")
        Single<ServiceResult<String>> applyFamilyRecord(
                @Field("icon") String familyIcon,
                @Field("name") String familyName,
                @Field("peopleNum") int familyPeopleNum,
                @Field("reason") String reason,
                @Field("screenshots") String screenShots,
                @Field("uid") long uid
        );
    }
}
