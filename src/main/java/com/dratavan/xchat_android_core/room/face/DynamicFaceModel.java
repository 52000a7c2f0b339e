/*
 * Caches the face list from the server so faces can be looked up by id. Creating the singleton
 * starts a background load. findFaceInfoById starts another load whenever none has succeeded yet,
 * and meanwhile searches whatever list is cached, so early lookups can return null. getFaceInfos
 * always makes a fresh request and replaces the cache on success, but it does not set loaded.
 */
package com.dratavan.xchat_android_core.room.face;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;

/**
 * 公屏表情: 表情列表首次使用时从服务端取来缓存
 */
public class DynamicFaceModel extends BaseModel {
    private static volatile DynamicFaceModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    private volatile List<FaceInfo> faceInfos = new ArrayList<>();
    private volatile boolean loaded;
    /**
     * compareAndSet lets only one load request run at a time; both success and failure clear the
     * flag, so a later lookup can retry.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    public static DynamicFaceModel get() {
        if (instance == null) {
            synchronized (DynamicFaceModel.class) {
                if (instance == null) {
                    instance = new DynamicFaceModel();
                }
            }
        }
        return instance;
    }

    private DynamicFaceModel() {
        loadFaceList();
    }

    private void loadFaceList() {
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        // Runs on the io scheduler and swaps in the new list reference instead of editing the old
        // list, so a lookup that is already iterating keeps its own list.
        api.getFaceList().subscribeOn(Schedulers.io()).compose(RxHelper.handleBeanData())
                .subscribe(list -> {
                    faceInfos = list;
                    loaded = true;
                    loading.set(false);
                }, e -> loading.set(false));
    }

    /** 表情面板的表情: 从服务端取来, 并更新缓存 */
    public Single<List<FaceInfo>> getFaceInfos() {
        return api.getFaceList().compose(RxHelper.singleMainResult()).doOnSuccess(list -> faceInfos = list);
    }

    public FaceInfo findFaceInfoById(int faceId) {
        if (!loaded) {
            loadFaceList();
        }
        for (FaceInfo info : faceInfos) {
            if (info.getId() == faceId) {
                return info;
            }
        }
        // Null both for an unknown id and while the cache is still empty.
        return null;
    }

    interface Api {
        @GET("/face/list")
        Single<ServiceResult<List<FaceInfo>>> getFaceList();
    }
}
