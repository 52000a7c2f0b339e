/*
 * Reaches the user endpoints and keeps every profile fetched by getUserInfo in a thread-safe
 * in-memory map keyed by uid. getUserInfo answers from that map unless a refresh is asked for, and
 * each successful fetch writes into it. The synchronous getters only read the map and at most
 * start a background fetch, whose result appears there later. Most other methods send one request
 * with the signed-in uid from AuthModel and unwrap the ServiceResult through
 * RxHelper.singleMainResult. The order-grab calls instead return the raw ServiceResult untouched.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.MinePageInfo;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户资料: 取过的资料缓存在内存里
 */
public class UserModel extends BaseModel {
    private static volatile UserModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * A ConcurrentHashMap, because fetches can complete off the calling thread; nothing here
     * removes entries, so it holds one profile per uid ever fetched.
     */
    private final Map<Long, UserInfo> cache = new ConcurrentHashMap<>();

    public static UserModel get() {
        if (instance == null) {
            synchronized (UserModel.class) {
                if (instance == null) {
                    instance = new UserModel();
                }
            }
        }
        return instance;
    }

    private UserModel() {
    }

    /**
     * 抢单开关: 1 开, 2 关
     */
    public Single<ServiceResult<String>> switchOrderGrabStatus(int status) {
        // No compose here, so the caller picks threads and checks isSuccess itself; the same holds
        // for setOrderGrabReply.
        return api.switchOrderGrabStatus(AuthModel.get().getCurrentUid(), status);
    }

    /**
     * 抢单自动回复
     */
    public Single<ServiceResult<String>> setOrderGrabReply(int status, String content) {
        return api.setOrderGrabReply(AuthModel.get().getCurrentUid(), status, content);
    }

    /**
     * The cached profile unless refresh is asked for or there is none yet.
     */
    public Single<UserInfo> getUserInfo(long uid) {
        return getUserInfo(uid, false);
    }

    public Single<UserInfo> getUserInfo(long uid, boolean refresh) {
        // A cached entry is answered at once with no network call, unless refresh is true.
        UserInfo cached = cache.get(uid);
        if (!refresh && cached != null) {
            return Single.just(cached);
        }
        return api.getUserInfo(uid)
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(info -> cache.put(uid, info));
    }

    /**
     * The cached profiles of these uids, in their order; those not cached yet are fetched into the
     * cache for the next call.
     */
    public LinkedHashMap<Long, UserInfo> getCacheThenServerUserInfoMapByUidList(List<Long> uids) {
        LinkedHashMap<Long, UserInfo> map = new LinkedHashMap<>();
        List<Long> missing = new ArrayList<>();
        // Walks the list in order, so the LinkedHashMap keeps the requested order; a duplicate uid
        // collapses into one key.
        for (Long uid : uids) {
            UserInfo cached = cache.get(uid);
            if (cached != null) {
                map.put(uid, cached);
            } else {
                missing.add(uid);
            }
        }
        // Fire-and-forget with empty handlers, so errors are dropped and the returned map lacks
        // these uids; e.g. for uids 1, 2, 3 with only 2 cached, the map holds just 2, while 1 and
        // 3 are fetched for a later call.
        for (Long uid : missing) {
            getUserInfo(uid, true).subscribe(info -> {
            }, e -> {
            });
        }
        return map;
    }

    /**
     * queryUid's page as uid sees it: profile with fans and attention counts.
     */
    public Single<UserDetail> getUserDetail(long uid, String ticket, long queryUid) {
        return api.getUserDetail(uid, ticket, queryUid).compose(RxHelper.singleMainResult());
    }

    /**
     * Records that the signed-in user looked at uid's page.
     */
    public Single<String> visitUser(long uid) {
        return api.visitUser(AuthModel.get().getCurrentUid(), uid).compose(RxHelper.singleMainResult());
    }

    /**
     * Marks the signed-in user's visits as seen; answers how many were new.
     */
    public Single<Integer> cleanVisit() {
        return api.cleanVisit(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    /**
     * The gifts uid has received, one entry per gift with its count.
     */
    public Single<List<GiftWallInfo>> getGiftWall(long uid) {
        return api.getGiftWall(uid).compose(RxHelper.singleMainResult());
    }

    /**
     * 修改登录用户的资料: fields 中给出的项 (nick, avatar, userDesc, userVoice, voiceDura)
     */
    public Single<String> updateUserInfo(Map<String, String> fields) {
        // Each entry in fields becomes its own query parameter next to uid and ticket.
        return api.updateUserInfo(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), fields)
                .compose(RxHelper.singleMainResult());
    }

    /**
     * 可选的标签 (type 2: 个性标签)
     */
    public Single<List<UserDetail.PersonLabelListBean>> getLabels(int type) {
        return api.getLabels(type).compose(RxHelper.singleMainResult());
    }

    /**
     * 登录用户选定的标签, labelIds 以逗号分开
     */
    public Single<String> saveLabels(int type, String labelIds) {
        return api.saveLabels(AuthModel.get().getCurrentUid(), type, labelIds).compose(RxHelper.singleMainResult());
    }

    /**
     * 相册: 加一张已上传的照片
     */
    public Single<String> addPhoto(String photoUrl) {
        return api.addPhoto(AuthModel.get().getCurrentUid(), photoUrl).compose(RxHelper.singleMainResult());
    }

    public Single<String> deletePhoto(long pid) {
        return api.deletePhoto(AuthModel.get().getCurrentUid(), pid).compose(RxHelper.singleMainResult());
    }

    /**
     * 登录用户取过的资料, 还没取过时为 null
     */
    public UserInfo getCacheLoginUserInfo() {
        return cache.get(AuthModel.get().getCurrentUid());
    }

    /**
     * 从服务端取 uid 的资料放进缓存
     */
    public void requestUserInfo(long uid) {
        // Empty handlers: the result shows up only in the cache, and any error is dropped.
        getUserInfo(uid, true).subscribe(info -> {
        }, e -> {
        });
    }

    /**
     * uid 取过的资料, 还没取过时为 null
     */
    public UserInfo getCacheUserInfoByUid(long uid) {
        return cache.get(uid);
    }

    /**
     * uid 取过的资料; refresh 时另从服务端取一次放进缓存
     */
    public UserInfo getCacheUserInfoByUid(long uid, boolean refresh) {
        if (refresh) {
            // The fetch runs asynchronously, so this call still returns the old entry, or null;
            // the fresh profile is seen only by a later read.
            getUserInfo(uid, true).subscribe(info -> {
            }, e -> {
            });
        }
        return cache.get(uid);
    }

    /**
     * 告诉服务端实名认证的结果 (status 2: 通过)
     */
    public Single<String> certificationNotify(String token, int status) {
        return api.certificationNotify(AuthModel.get().getCurrentUid(), token, status)
                .compose(RxHelper.singleMainResult());
    }

    /**
     * 我的页: 资料与钱包
     */
    public Single<MinePageInfo> getMinePage(long uid, String ticket) {
        return api.getMinePage(uid, ticket)
                .compose(RxHelper.singleMainResult());
    }

    interface Api {
        @GET("/giftwall/get")
        Single<ServiceResult<List<GiftWallInfo>>> getGiftWall(@Query("uid") long uid);

        @GET("/user/detail")
        Single<ServiceResult<UserDetail>> getUserDetail(@Query("uid") long uid, @Query("ticket") String ticket,
                                                        @Query("queryUid") long queryUid);

        @POST("/user/visit")
        Single<ServiceResult<String>> visitUser(@Query("uid") long uid, @Query("visitedUid") long visitedUid);

        @POST("/user/visit/clean")
        Single<ServiceResult<Integer>> cleanVisit(@Query("uid") long uid);

        @GET("/user/get")
        Single<ServiceResult<UserInfo>> getUserInfo(@Query("uid") long uid);

        @POST("/user/update")
        Single<ServiceResult<String>> updateUserInfo(@Query("uid") long uid, @Query("ticket") String ticket,
                                                     @QueryMap Map<String, String> fields);

        @GET("/user/labels")
        Single<ServiceResult<List<UserDetail.PersonLabelListBean>>> getLabels(@Query("type") int type);

        @POST("/user/labels/save")
        Single<ServiceResult<String>> saveLabels(@Query("uid") long uid, @Query("type") int type,
                                                 @Query("labelIds") String labelIds);

        @POST("/user/photo/upload")
        Single<ServiceResult<String>> addPhoto(@Query("uid") long uid, @Query("photoUrl") String photoUrl);

        @POST("/user/photo/delPhoto")
        Single<ServiceResult<String>> deletePhoto(@Query("uid") long uid, @Query("pid") long pid);

        @POST("/user/certification/notify")
        Single<ServiceResult<String>> certificationNotify(@Query("uid") long uid, @Query("token") String token,
                                                          @Query("status") int status);

        @GET("/user/minePage")
        Single<ServiceResult<MinePageInfo>> getMinePage(@Query("uid") long uid, @Query("ticket") String ticket);

        @POST("/user/orderGrab/switch")
        Single<ServiceResult<String>> switchOrderGrabStatus(@Query("uid") long uid, @Query("status") int status);

        @POST("/user/orderGrab/reply")
        Single<ServiceResult<String>> setOrderGrabReply(@Query("uid") long uid, @Query("status") int status,
                                                        @Query("content") String content);
    }
}
