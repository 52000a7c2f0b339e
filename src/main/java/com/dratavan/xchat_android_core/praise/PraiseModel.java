/*
 * Asks the server whether one user follows another, through a lazily created singleton that holds
 * the Retrofit interface built by ServiceProvider.
 */
package com.dratavan.xchat_android_core.praise;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 关注状态
 */
public class PraiseModel extends BaseModel {
    private static volatile PraiseModel instance;

    private final Api api = ServiceProvider.create(Api.class);

    /**
     * Double-checked locking; the volatile field makes the created instance visible to other
     * threads.
     */
    public static PraiseModel get() {
        if (instance == null) {
            synchronized (PraiseModel.class) {
                if (instance == null) {
                    instance = new PraiseModel();
                }
            }
        }
        return instance;
    }

    private PraiseModel() {
    }

    /**
     * Whether uid follows likedUid.
     */
    public Single<Boolean> isPraised(long uid, long likedUid) {
        // Unwraps the ServiceResult through RxHelper.handleBeanData, so subscribers receive the
        // Boolean itself rather than the wrapper.
        return api.isLike(uid, likedUid).compose(RxHelper.handleBeanData());
    }

    interface Api {
        @GET("/fans/islike")
        Single<ServiceResult<Boolean>> isLike(@Query("uid") long uid, @Query("isLikeUid") long likedUid);
    }
}
