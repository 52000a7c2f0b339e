/*
 * Wraps the moments server calls in Rx Singles: paged lists, one moment and its comments,
 * commenting, likes, publishing with picture upload, and topics. Each call sends the current
 * user's uid from AuthModel. Paging state lives in page and moves only after a page arrives.
 * Callers set the public fields type, uid, topicText and pageSize before calling loadData.
 */
package com.yueda.siyu.circle.viewmodel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.circle.bean.CommentsBean;
import com.dratavan.xchat_android_core.circle.bean.LikeEvent;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_core.circle.bean.TopicSearchBean;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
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
    /**
     * Last page loaded. It starts at 1 and returns to 1 after a successful first-page load.
     */
    public int page = 1;
    public int pageSize = 20;

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * Called with the moment's id after the server accepts a like change; null means nobody is
     * listening.
     */
    private Consumer<Object> onDataChangedListener;

    /**
     * The first page again, or the next one when loadMore.
     */
    public Single<List<MeCircleBean>> loadData(boolean loadMore) {
        // Example: with page 3, loadMore asks for page 4, and a plain load asks for page 1. page
        // changes only in doOnSuccess, so a failed request leaves it unchanged and the same page
        // is asked for again.
        int requested = loadMore ? page + 1 : 1;
        // For type 5 the owner is the current user, whatever uid holds; every other type sends uid
        // as the caller set it.
        long owner = type == 5 ? AuthModel.get().getCurrentUid() : uid;
        return api.getCircleList(AuthModel.get().getCurrentUid(), type, owner, topicText, requested, pageSize)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(list -> page = requested);
    }

    public void setOnDataChangedListener(Consumer<Object> listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Likes (1) or takes back a like (-1); the answer's code 206 says the server refused it.
     */
    public Single<ServiceResult<MeCircleBean>> toggleThumbsUp(MeCircleBean circle, int like) {
        // Unlike the other calls, this one returns the whole ServiceResult, so callers check
        // isSuccess and read the message themselves.
        return api.thumbsUp(AuthModel.get().getCurrentUid(), circle.getId(), like)
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(result -> {
                    // Only an accepted change that carries a moment posts a LikeEvent on RxBus and
                    // calls the listener; a refusal changes nothing here.
                    if (result.isSuccess() && result.getData() != null) {
                        RxBus.get().post(new LikeEvent(result.getData()));
                        if (onDataChangedListener != null) {
                            onDataChangedListener.accept(circle.getId());
                        }
                    }
                });
    }

    public Single<MeCircleBean> getCircle(String id) {
        return api.getCircle(AuthModel.get().getCurrentUid(), id).compose(RxHelper.singleMainResult());
    }

    public Single<List<CommentsBean>> getComments(String id) {
        return api.getComments(id).compose(RxHelper.singleMainResult());
    }

    public Single<CommentsBean> addComment(String id, String text) {
        return api.comment(AuthModel.get().getCurrentUid(), id, text).compose(RxHelper.singleMainResult());
    }

    /**
     * Uploads the pictures one after another, then publishes the moment with their addresses.
     */
    public Single<MeCircleBean> publish(String text, List<String> pictures, int visibility) {
        // concatMapSingle uploads one picture at a time in list order, so the joined addresses
        // keep the pictures' order. If any upload fails, the Single fails and nothing is
        // published. Example: two paths give two URLs joined with a comma.
        return Observable.fromIterable(pictures)
                .concatMapSingle(path -> FileModel.get().uploadFile(path))
                .toList()
                .flatMap(urls -> api.publish(AuthModel.get().getCurrentUid(), text, String.join(",", urls), visibility)
                        .compose(RxHelper.singleMainResult()));
    }

    public Single<List<TopicSearchBean>> getTopics() {
        return api.getTopics(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    /**
     * Retrofit service created per view model by ServiceProvider. The list, like, detail,
     * comment-list and topic calls send query parameters, while comment and publish send
     * form-encoded fields.
     */
    interface Api {
        @GET("/circle/list")
        Single<ServiceResult<List<MeCircleBean>>> getCircleList(@Query("viewer") long viewer, @Query("type") int type,
                                                                @Query("uid") long uid, @Query("topic") String topic,
                                                                @Query("page") int page, @Query("pageSize") int pageSize);

        @POST("/circle/thumbsup")
        Single<ServiceResult<MeCircleBean>> thumbsUp(@Query("uid") long uid, @Query("id") String id, @Query("like") int like);

        @GET("/circle/detail")
        Single<ServiceResult<MeCircleBean>> getCircle(@Query("viewer") long viewer, @Query("id") String id);

        @GET("/circle/comment/list")
        Single<ServiceResult<List<CommentsBean>>> getComments(@Query("id") String id);

        @FormUrlEncoded
        @POST("/circle/comment")
        Single<ServiceResult<CommentsBean>> comment(@Field("uid") long uid, @Field("id") String id, @Field("text") String text);

        @FormUrlEncoded
        @POST("/circle/publish")
        Single<ServiceResult<MeCircleBean>> publish(@Field("uid") long uid, @Field("text") String text,
                                                    @Field("attachmentsUrl") String attachmentsUrl, @Field("visibility") int visibility);

        @GET("/circle/topics")
        Single<ServiceResult<List<TopicSearchBean>>> getTopics(@Query("viewer") long viewer);
    }
}
