package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 关注: 关注与取消关注一个用户
 */
public class AttentionModel extends BaseModel {
    private static final AttentionModel instance = new AttentionModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static AttentionModel get() {
        return instance;
    }

    public Single<String> addAttention(long uid, long likedUid) {
        return api.like(uid, likedUid, 1).compose(RxHelper.singleMainResult());
    }

    public Single<String> removeAttention(long uid, long likedUid) {
        return api.like(uid, likedUid, 2).compose(RxHelper.singleMainResult());
    }

    interface Api {
        /** type 1 关注, 2 取消关注 */
        @FormUrlEncoded
        @POST("/fans/like")
        Single<ServiceResult<String>> like(@Field("uid") long uid, @Field("likedUid") long likedUid, @Field("type") int type);
    }
}
