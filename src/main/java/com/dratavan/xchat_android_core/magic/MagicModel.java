/*
 * Caches the server's magic list and looks up one magic by id. Creating the single instance starts
 * the first fetch, and each lookup made before a fetch has succeeded starts another. The loading
 * flag keeps at most one fetch running at a time. Lookups answer from whatever list is held at
 * that moment.
 */
package com.dratavan.xchat_android_core.magic;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;

/**
 * 魔法: 魔法列表首次使用时从服务端取来缓存
 */
public class MagicModel extends BaseModel {
    private static volatile MagicModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    private volatile List<MagicInfo> magicInfos = new ArrayList<>();
    private volatile boolean loaded;
    /**
     * compareAndSet on this flag lets only one caller start a request. Both success and error
     * clear it, so after a failed fetch the next lookup retries.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    public static MagicModel get() {
        if (instance == null) {
            synchronized (MagicModel.class) {
                if (instance == null) {
                    instance = new MagicModel();
                }
            }
        }
        return instance;
    }

    private MagicModel() {
        loadMagicList();
    }

    private void loadMagicList() {
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        api.getMagicList().subscribeOn(Schedulers.io()).compose(RxHelper.handleBeanData())
                .subscribe(list -> {
                    // The list reference is replaced whole, so a lookup already iterating the old
                    // list is unaffected.
                    magicInfos = list;
                    loaded = true;
                    loading.set(false);
                }, e -> loading.set(false));
    }

    public MagicInfo getMagicInfo(int magicId) {
        if (!loaded) {
            loadMagicList();
        }
        for (MagicInfo info : magicInfos) {
            if (info.getMagicId() == magicId) {
                return info;
            }
        }
        // Also reached when the list has not arrived yet, such as on a first lookup right after
        // start-up, so null covers both an unknown id and missing data.
        return null;
    }

    interface Api {
        @GET("/magic/list")
        Single<ServiceResult<List<MagicInfo>>> getMagicList();
    }
}
