/*
 * Fans and following lists for any uid, plus follow and unfollow. The list calls return the
 * unwrapped list through RxHelper.singleMainResult. Follow and unfollow keep the whole
 * ServiceResult but pass through checked, so an unsuccessful result arrives as an error.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 关注: 粉丝与关注列表, 关注与取消关注
 */
public class AttentionModel extends BaseModel {
    /**
     * Lazily created with double-checked locking; volatile lets other threads see the fully built
     * instance.
     */
    private static volatile AttentionModel instance;

    private final Api api = ServiceProvider.create(Api.class);

    public static AttentionModel get() {
        if (instance == null) {
            synchronized (AttentionModel.class) {
                if (instance == null) {
                    instance = new AttentionModel();
                }
            }
        }
        return instance;
    }

    private AttentionModel() {
    }

    public Single<List<UserInfo>> getFansList(long uid, int page, int pageSize) {
        return api.getFansList(uid, page, pageSize).compose(RxHelper.singleMainResult());
    }

    public Single<List<UserInfo>> getAttentionList(long uid, int page, int pageSize) {
        return api.getAttentionList(uid, page, pageSize).compose(RxHelper.singleMainResult());
    }

    /**
     * 关注; 服务端拒绝时以它的 message 结束
     */
    public Single<ServiceResult<String>> addAttention(long uid, long likedUid) {
        return checked(api.addAttention(uid, likedUid));
    }

    public Single<ServiceResult<String>> removeAttention(long uid, long likedUid) {
        return checked(api.removeAttention(uid, likedUid));
    }

    /**
     * After RxHelper.handleSchedulers, a result whose isSuccess is false becomes an Exception
     * carrying the server's message; a successful one passes through unchanged.
     */
    private static Single<ServiceResult<String>> checked(Single<ServiceResult<String>> call) {
        return call.compose(RxHelper.handleSchedulers()).flatMap(result -> result.isSuccess()
                ? Single.just(result) : Single.error(new Exception(result.getMessage())));
    }

    interface Api {
        @GET("/fans/fanslist")
        Single<ServiceResult<List<UserInfo>>> getFansList(@Query("uid") long uid, @Query("pageNo") int page, @Query("pageSize") int pageSize);

        @GET("/fans/following")
        Single<ServiceResult<List<UserInfo>>> getAttentionList(@Query("uid") long uid, @Query("pageNo") int page, @Query("pageSize") int pageSize);

        /**
         * Although these are POSTs, both uids travel as query parameters.
         */
        @POST("/fans/like")
        Single<ServiceResult<String>> addAttention(@Query("uid") long uid, @Query("likedUid") long likedUid);

        @POST("/fans/cancel")
        Single<ServiceResult<String>> removeAttention(@Query("uid") long uid, @Query("likedUid") long likedUid);
    }
}
