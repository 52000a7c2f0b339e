package com.yueda.siyu.circle.viewmodel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.circle.bean.LikeEvent;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 动态列表: type 5 自己的, 6 某人的(uid), 1 关注的人的, 其余为广场
 */
public class CircleViewModel extends BaseViewModel {

    public int type;
    public long uid;
    public String topicText;
    public int page = 1;
    public int pageSize = 20;

    private final Api api = ServiceProvider.create(Api.class);
    private Consumer<Object> onDataChangedListener;

    /**
     * The first page again, or the next one when loadMore.
     */
    public Single<List<MeCircleBean>> loadData(boolean loadMore) {
        page = loadMore ? page + 1 : 1;
        long owner = type == 5 ? AuthModel.get().getCurrentUid() : uid;
        return api.getCircleList(AuthModel.get().getCurrentUid(), type, owner, topicText, page, pageSize)
                .compose(RxHelper.singleMainResult());
    }

    public void setOnDataChangedListener(Consumer<Object> listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Likes (1) or takes back a like (-1); the answer's code 206 says the server refused it.
     */
    public Single<ServiceResult<MeCircleBean>> toggleThumbsUp(MeCircleBean circle, int like) {
        return api.thumbsUp(AuthModel.get().getCurrentUid(), circle.getId(), like)
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(result -> {
                    if (result.isSuccess() && result.getData() != null) {
                        RxBus.get().post(new LikeEvent(result.getData()));
                        if (onDataChangedListener != null) {
                            onDataChangedListener.accept(circle.getId());
                        }
                    }
                });
    }

    interface Api {
        @GET("/circle/list")
        Single<ServiceResult<List<MeCircleBean>>> getCircleList(@Query("viewer") long viewer, @Query("type") int type,
                                                                @Query("uid") long uid, @Query("topic") String topic,
                                                                @Query("page") int page, @Query("pageSize") int pageSize);

        @POST("/circle/thumbsup")
        Single<ServiceResult<MeCircleBean>> thumbsUp(@Query("uid") long uid, @Query("id") String id, @Query("like") int like);
    }
}
